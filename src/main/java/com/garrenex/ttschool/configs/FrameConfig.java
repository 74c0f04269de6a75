/*
 * Chains the app's start-up steps: crash logging, library config entries, database, bundle naming,
 * recorder, audio converter, voice evaluation, sharing, routes, RxMixed and the OSS base URL. Each
 * register or init method does one setup and returns the same instance so the caller can chain
 * them. The constructor keeps the application context that several steps use and hands the
 * application to LauncherState before any step runs.
 */
package com.garrenex.ttschool.configs;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.garrenex.alioss.AliOssConfig;
import com.garrenex.basic.routes.RouteUtils;
import com.garrenex.bundles.BundleUtils;
import com.garrenex.libsdk.CdLibConfig;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.logs.CrashHandler;
import com.garrenex.libsdk.logs.CrashUtils;
import com.garrenex.libsdk.utils.DateUtils;
import com.garrenex.medias.AudioConverter;
import com.garrenex.medias.voice.VoiceUtils;
import com.garrenex.mixed.RxMixed;
import com.garrenex.social.SocailManager;
import com.garrenex.storage.files.DirectoryUtils;
import com.garrenex.storage.files.StorageUtils;
import com.garrenex.storage.greens.DBManager;
import com.garrenex.ttschool.activity.RouteUriMapperSchema;
import com.garrenex.ttschool.appcommon.enums.DirNames;
import com.garrenex.ttschool.helpers.BundleParsingHelper;
import com.garrenex.ttschool.helpers.SocialCallHelper;
import com.garrenex.ttschooluser.configs.DomainConfig;
import com.zlw.main.recorderlib.RecordManager;

import java.io.File;
import java.util.Calendar;

public class FrameConfig {

    /**
     * Set once in the constructor from getApplicationContext() and used by the crash handler,
     * audio converter, voice, share and RxMixed steps.
     */
    private Context applicationContext;
    /**
     * 获取实例
     */
    public static FrameConfig getInstance(Application mApplication){
        // Builds a new object on every call rather than reusing one, so each call also repeats the
        // LauncherState.onLauncher call in the constructor.
        return new FrameConfig(mApplication);
    }

    private FrameConfig(Application mApplication){
        this.applicationContext=mApplication.getApplicationContext();
        LauncherState.getInstance().onLauncher(mApplication);
    }

    /**
     * Installs a CrashHandler whose onLogIntercept writes each crash report into the directory
     * registered under DirNames.logs, the same name BuildDirectoryConfig adds.
     */
    public FrameConfig registerCrashHandler(){
        //崩溃信息写入日志目录
        new CrashHandler(){
            @Override
            protected void onLogIntercept(Throwable ex) {
                try {
                    File logDir= DirectoryUtils.getInstance().getDirectory(DirNames.logs.name());
                    Calendar calendar= DateUtils.getCalendar(System.currentTimeMillis());
                    // The file name is the crash time as fourteen digits, year through second,
                    // plus .md, so reports sort by time; two crashes in the same second get the
                    // same name.
                    File filePath=new File(logDir
                            , String.format("%s.md", DateUtils.getDateTime("yyyyMMddHHmmss", calendar)));
                    StorageUtils.save(CrashUtils.getCrashInfo(ex), filePath);
                } catch (Exception e) {
                    // Failures while writing the report are only printed, so the logging step
                    // itself does not throw from inside the crash handler.
                    e.printStackTrace();
                }
            }
        }.init(applicationContext);
        return this;
    }


    /**
     * 注册匹配的第3方库
     */
    public FrameConfig registerLibConfigItems(){
        // Each entry pairs a fixed key with a config object; BasicConfig and NetStatusConfig hand
        // back results, while BuildDirectoryConfig runs as a synchronous call.
        CdLibConfig.getInstance()
                .addConfig("28973265b1d045f0a57431548ce45eb0", new BasicConfig())//注册基本信息
                .addConfig("c801a3343df0474ab5b7fe6960bc2873", new BuildDirectoryConfig())//注册创建目录信息
                .addConfig("b05c3a69d07a4eaebd1afc0fedf72878", new NetStatusConfig())//注册网络监听事件
                .addConfig("367e47288880453e88597f539e90334a", new DBPathsModelConfig()) //注册数据库目录的构造事件
        ;
        return this;
    }

    /**
     * 注册本地数据库的相关信息【greenDao】
     */
    public FrameConfig registerDB(){
        DBManager.getInstance().build(null);
        return this;
    }


    /**
     * 配置bundle的文件名称分析器
     */
    public FrameConfig registerBundleParsing(){
        // Registers BundleParsingHelper as the callback BundleUtils uses for bundle file names.
        BundleUtils.getInstance().registerBundleNameCall(new BundleParsingHelper());
        return this;
    }

    /**
     * 初始化录音机
     */
    public FrameConfig initRecord(Application mApplication) {
        //初始化录音机
        RecordManager.getInstance().init(mApplication, false);
        return this;
    }

    /**
     * 初始化音频转换
     */
    public FrameConfig initAudioConverter()
    {
        // FFmpegAndroid's debug check writes flags & FLAG_DEBUGGABLE back into the app's
        // ApplicationInfo (it uses &=), which drops FLAG_INSTALLED and makes later package lookups
        // of the app fail: the flags are put back after loading.
        ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
        int flags = applicationInfo.flags;
        AudioConverter.getInstance().load(applicationContext);
        applicationInfo.flags = flags;
        return this;
    }

    /**
     * 初始化语音评测数据
     */
    public FrameConfig initVoiceEvaluator()
    {
        VoiceUtils.getInstance(applicationContext).initVoice();
        return this;
    }

    /**
     * 初始化第3方分享
     */
    public FrameConfig initShare(){
        // Passes ShareConfig for the platform keys and SocialCallHelper for auth and share
        // callbacks.
        SocailManager.getInstance()
                .init(applicationContext, new ShareConfig())
                .setSocailAuthShareCall(new SocialCallHelper())
        ;
        return this;
    }

    /**
     * 初始化路由
     */
    public FrameConfig initRoute(){
        RouteUriMapperSchema routes=new RouteUriMapperSchema();
        // Copies the route table from RouteUriMapperSchema into RouteUtils.
        RouteUtils.getInstance().puts(routes.getRoutes());
        return this;
    }

    /**
     * 初始化X5相关配置
     */
    public FrameConfig initX5(){
        RxMixed.getInstance().build(applicationContext);
        return this;
    }

    /**
     * 支持阿里OSS初始化
     */
    public FrameConfig initOss(){
        // Uses the same API domain that UpgradeConfig passes to the upgrade library.
        AliOssConfig.setOssApiBaseUrl(DomainConfig.getApiDomain());
        return this;
    }
}
