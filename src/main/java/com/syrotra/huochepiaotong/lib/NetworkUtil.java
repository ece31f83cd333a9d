/*
 * Loads the network_util native library when the class is first used and exposes its two native
 * methods.
 */
package com.syrotra.huochepiaotong.lib;

public class NetworkUtil {
  
    static {
        System.loadLibrary("network_util");
    }
    
    public static native String api(String[] signBefore, String[] params, int type);
    public static native int checkSign(String actualSign);
    
}
