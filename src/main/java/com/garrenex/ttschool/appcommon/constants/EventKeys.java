/*
 * String keys naming app-wide events such as sharing, payment success, playback, navigation,
 * logout and bundle download failure, so that publishers and subscribers match on the same name.
 * Interface fields are implicitly public static final, so each value is inlined where it is used
 * and changing one needs every user recompiled.
 */
package com.garrenex.ttschool.appcommon.constants;

public interface EventKeys {
    String shareKey = "ec347ce9ded42045";
    String schemeKey = "e814dfaad1acd63d";
    String paySuccess = "b6b4ccaa5a69960f";
    String refreshHome = "7554416982a7dd3b";
    String refreshCourseList = "40d452189bec2bf5";
    String updateAvatar = "1b94721ac76ac3c1";
    /**
     * The video-prefixed playback keys are separate constants from startPlay, pausePlay and
     * stopPlay below, with different values.
     */
    String videoStartPlay = "a8642738af93d62a";
    String videoPausePlay = "23049c083a188faf";
    String videoStopPlay = "2f240829d30ea123";
    String startPlay = "6d44a7e919decce9";
    String pausePlay = "94c4753b8c72b9aa";
    String stopPlay = "8ba40799d2cba562";
    String updateL2LessonGrade = "12a4fc8989e6e10e";
    String closeMyBought = "58a4efc99efdb402";
    String goL2Course = "ec74093994c697da";
    String goL2CourseList = "d6b48c3bd0ec2615";
    String closeCourseCenter = "3204696bdfbb7963";
    String networkStatusKey = "47f4839bab233556";
    String refreshConfirmOrder = "7c7466caba2bd734";
    String closeWeb = "3de4dd283c7ca197";
    String logout = "08b401ab723a8cf4";
    String bindUserInfo = "07c418e8d717f975";
    String bindAddressKey = "79245b6818fc6234";
    String cacheSizeNotify = "0bd4ee8bebd9b3c9";
    String checkVerifySuccess = "de949f985b3ca034";
    String refreshVerifyImage = "a0643b19e64ad5c4";
    String initPlayMode = "07b4428bf9548803";
    String updateReadHistory = "2e345998077721bf";
    String reportTrainingData = "8c34d069886830bc";
    String bundleDownloadFail = "a9a461b9d067a27f";
    String closeBundleDownload = "5ab406da933950e1";
}
