package com.garrenex.libsdk.manager;

public class LoaderManager {


    /**
     *
     * @param file 库名称
     */
    public static boolean loadLibrary(String file){
        // Exception and UnsatisfiedLinkError are both caught, so a missing library returns false.
        try{
            System.loadLibrary(file);
            return true;
        }catch (Exception | UnsatisfiedLinkError exception){
            return false;
        }
    }


}
