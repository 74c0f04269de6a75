package com.garrenex.libsdk.manager;

public class LoaderManager {


    /**
     *
     * @param file 库名称
     */
    public static boolean loadLibrary(String file){
        // Only Exception is caught. An UnsatisfiedLinkError is an Error, so it still propagates.
        try{
            System.loadLibrary(file);
            return true;
        }catch (Exception exception){
            return false;
        }
    }


}
