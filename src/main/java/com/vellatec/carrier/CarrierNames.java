/*
 * Maps carrier codes, case-insensitively, to display names in a shared static table, and falls
 * back to the given code when no non-empty name is stored.
 */
package com.vellatec.carrier;

import java.util.HashMap;

public class CarrierNames {
    public static HashMap<String  ,String > carrierNames = new HashMap<>();
    static{
        carrierNames.put( "CMCC" , "中国移动" );
        carrierNames.put( "CHINANET" , "中国电信" );
        carrierNames.put( "CHINAUNICOM" , "中国联通" );
    }
    //获取运营商的名字
    public static String getCarrierName( String carrierName ){
        // An unknown or empty mapping returns the argument unchanged, e.g. "foo" gives "foo"; a
        // null argument throws NullPointerException at toUpperCase.
        if( carrierNames.get( carrierName.toUpperCase() ) == null || carrierNames.get( carrierName.toUpperCase() ).equals("")) {
            return carrierName;
        }
        return  carrierNames.get( carrierName.toUpperCase());
    }
}
