/*
 * Runs Android runtime permission requests for an activity or fragment and reports the outcome to
 * an OnGrantedConsumer. A request first records each permission's state before asking, then splits
 * the caller's permission groups into an adapter list and a normal list. check then walks the
 * stages adapter, weeks and normal in that order. Each stage asks through RxPermissions one group
 * at a time, or, below API 23, through AndPermission after a short handler delay. Every callback
 * writes into one shared map of PermissionState before starting the next stage, and checkResults
 * reduces that map to one overall result once the last stage ends.
 */
package com.garrenex.libsdk.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrenex.libsdk.enums.PermissionGrantedType;
import com.garrenex.libsdk.events.Action1;
import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.observable.BaseObservable;
import com.garrenex.libsdk.observable.call.OnSubscribeConsumer;
import com.garrenex.libsdk.permission.detections.FloatWindowPermissionDetection;
import com.garrenex.libsdk.permission.detections.OnPermissionCheckPromptConsumer;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.GlobalUtils;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.NetworkUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.SharedPrefUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.option.Option;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Its inherited buildSubscribe runs the preference write in setAdapterPermissions. Callers reach
 * the one instance through getInstance, so the queue and subscription table below are shared by
 * every request.
 */
public class PermissionManager extends BaseObservable
{
    /**
     * The constructor is private so getInstance controls creation. adapterPermissions is built
     * here, while the other fields are set inline.
     */
    private PermissionManager()
    {
        adapterPermissions = new HashSet<>();
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PermissionManager permissionManager;

    //region 对外公开的去重大合集权限集合

    private Set<String> adapterPermissions;//需要适配的权限列表

    /**
     * Maps a permission name to a display label, and several permissions share one label.
     * getPermissionMapperMap fills it on first use, and the labels are handed to addSRPItems when
     * a strong reminder is needed.
     */
    private Map<String, String> permissionMapperMap = new HashMap<>();

    /**
     * Groups still waiting to be requested, held once for the whole singleton. applyRxPermission
     * appends to it, and the head is removed and requested right away. TargetConsumer pulls the
     * next head after each group's result, and TargetErrorConsumer clears it.
     */
    private LinkedList<Set<String>> permissions = new LinkedList<>();

    public static PermissionManager getInstance()
    {
        // The first null test skips the lock once the instance exists. The second test, inside the
        // lock, stops two threads that both passed the first test from each building an instance.
        if (permissionManager == null)
        {
            synchronized (PermissionManager.class)
            {
                if (permissionManager == null)
                {
                    permissionManager = new PermissionManager();
                }
            }
        }
        return permissionManager;
    }

    private Map<String, String> getPermissionMapperMap()
    {
        // A non-empty map means the entries were already written, so the puts below run only on
        // the first call. Every call returns the same map instance.
        if (!ObjectJudge.isNullOrEmpty(permissionMapperMap))
        {
            return permissionMapperMap;
        }

        permissionMapperMap.put(Manifest.permission.SEND_SMS, "短信");
        permissionMapperMap.put(Manifest.permission.RECEIVE_SMS, "短信");
        permissionMapperMap.put(Manifest.permission.READ_SMS, "短信");
        permissionMapperMap.put(Manifest.permission.RECEIVE_WAP_PUSH, "短信");
        permissionMapperMap.put(Manifest.permission.RECEIVE_MMS, "短信");


        //存储
        if (Build.VERSION.SDK_INT >= 16)
        {
            permissionMapperMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储");
        }

        permissionMapperMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");


        //通讯录
        permissionMapperMap.put(Manifest.permission.READ_CONTACTS, "通讯录");
        permissionMapperMap.put(Manifest.permission.WRITE_CONTACTS, "通讯录");
        permissionMapperMap.put(Manifest.permission.GET_ACCOUNTS, "获取联系人帐户信息");

        permissionMapperMap.put(Manifest.permission.READ_PHONE_STATE, "读取手机状态信息");

        permissionMapperMap.put(Manifest.permission.CALL_PHONE, "拨打电话");

        if (Build.VERSION.SDK_INT >= 16)
        {
            permissionMapperMap.put(Manifest.permission.READ_CALL_LOG, "手机通话日志");
            permissionMapperMap.put(Manifest.permission.WRITE_CALL_LOG, "手机通话日志");
        }

        permissionMapperMap.put("com.android.voicemail.permission.ADD_VOICEMAIL", "语音信箱");

        //sensors
        permissionMapperMap.put(Manifest.permission.CAMERA, "摄像头");
        permissionMapperMap.put(Manifest.permission.RECORD_AUDIO, "麦克风");

        //locations
        permissionMapperMap.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位");
        permissionMapperMap.put(Manifest.permission.ACCESS_COARSE_LOCATION, "定位");

        return permissionMapperMap;
    }
    //endregion


    /**
     * Registers the permissions that need to be adapted and stores them in the preferences.
     *
     * @param permissions The permissions that need to be adapted
     */
    public void setAdapterPermissions(final String... permissions)
    {
        // A null or empty argument returns before anything is subscribed, so neither memory nor
        // preferences change.
        if (ObjectJudge.isNullOrEmpty(permissions))
        {
            return;
        }

        // When the subscriber runs, the names are added to the in-memory set. The preference is
        // overwritten with the whole in-memory set, so a reload from preferences restores every
        // name registered so far.
        super.buildSubscribe(permissions, new OnSubscribeConsumer<String[], Object>()
        {
            @Override
            public void onSubscribe(String[] obj, Object object)
            {
                String[] permissions = obj;
                // Duplicates collapse in the set, so registering CAMERA twice stores it once, both
                // in memory and in the JSON written next.
                for (String permission : permissions)
                {
                    adapterPermissions.add(permission);
                }

                String json = JsonUtils.toJson(adapterPermissions);
                SharedPrefUtils.setPrefString(LauncherState.getApplicationContext(), "$_adapter_permission_key", json);
            }
        }, null, null);
    }

    /**
     * Permissions which need to be adapted; loaded from the preferences when none are held.
     *
     * @return the adapted permissions
     */
    public Set<String> getAdapterPermissions()
    {
        // Preferences are read only while the in-memory set is empty. After the first registration
        // or load, later calls return the same set without touching preferences.
        if (!ObjectJudge.isNullOrEmpty(adapterPermissions))
        {
            return adapterPermissions;
        }

        String json = SharedPrefUtils.getPrefString(LauncherState.getApplicationContext(), "$_adapter_permission_key");
        // The JSON is parsed into a raw HashSet. When parsing yields null, the still-empty
        // in-memory set is returned.
        HashSet<String> permissions = JsonUtils.parseT(json, HashSet.class);
        if (permissions == null)
        {
            return adapterPermissions;
        }

        // The loaded names are merged into the existing set instead of replacing it, so any
        // reference returned earlier sees them too.
        adapterPermissions.addAll(permissions);
        return adapterPermissions;
    }

    /**
     * Static table of live RxPermissions subscriptions, keyed by a fresh GUID per group. An entry
     * leaves through disposable(key) when its result arrives, or through
     * disposeAllForActivityDestroy.
     */
    private static HashMap<String, DisposableItem> mCompositeDisposable = new HashMap<>();


    //region 权限申请
    private void applyRxPermission(Object object, List<Set<String>> permissions, OnGrantedConsumer consumer, CheckDataEnums checkDataEnums, Map<String, PermissionState> authStates)
    {
        // Groups are appended behind any still queued, and only the head is requested now. With
        // groups [A, B], A is requested here and B waits until TargetConsumer sees A's result.
        this.permissions.addAll(permissions);

        if (this.permissions.size() > 0)
        {
            requestPermission(object, this.permissions.remove(0), consumer, checkDataEnums, authStates);
        }
    }


    private void requestPermission(Object object, Set<String> permissions, OnGrantedConsumer consumer, CheckDataEnums checkDataEnums, Map<String, PermissionState> authStates)
    {

        // For a host that is neither a FragmentActivity nor a Fragment this is null, and the
        // method returns without subscribing and without any callback.
        RxPermissions rxPermissions = getRxPermissions(object);
        if (rxPermissions == null)
        {
            return;
        }

        // The GUID is handed to the TargetConsumer too, so when the result arrives it disposes
        // exactly this group's subscription.
        String key = GlobalUtils.getNewGuid();

        Consumer<Permission> permissionConsumer = new TargetConsumer(object, key, consumer, checkDataEnums, authStates);

        // requestEachCombined emits one combined result for the whole group, which is why
        // TargetConsumer splits its name on commas and gives every name in the group the same
        // state.
        Disposable disposable = rxPermissions.requestEachCombined(ConvertUtils.toArray(permissions)).subscribe(permissionConsumer, new TargetErrorConsumer(consumer, authStates));

        // The host is stored with the subscription so disposeAllForActivityDestroy can find every
        // subscription opened for one activity.
        DisposableItem item = new DisposableItem(disposable, key, object);
        mCompositeDisposable.put(key, item);
    }

    private void preparePermissions(OnGrantedConsumer consumer, HashMap<String, Set<String>> authorizeds)
    {
        // The grouping lives on the consumer, so the stage callbacks can read it later through
        // getPermissionGroup.
        Map<CheckDataEnums, List<Set<String>>> dic = consumer.getPermissionGroup();
        // Clearing drops the groups of any earlier request on the same consumer. The two
        // containsKey tests that follow therefore always install fresh empty lists. Only the
        // adapter and normal lists are filled here, so when weeks has no entry, check passes
        // straight from adapter to normal.
        dic.clear();

        if (!dic.containsKey(CheckDataEnums.adapter))
        {
            dic.put(CheckDataEnums.adapter, new LinkedList<Set<String>>());
        }

        if (!dic.containsKey(CheckDataEnums.normal))
        {
            dic.put(CheckDataEnums.normal, new LinkedList<Set<String>>());
        }

        Set<String> adapters = getAdapterPermissions();

        // A group goes to the adapter list when any one of its permissions is registered as an
        // adapter permission. With adapters {CAMERA}, the group [CAMERA, RECORD_AUDIO] goes to
        // adapter and [ACCESS_FINE_LOCATION] goes to normal. An empty group never matches, so it
        // lands in normal.
        for (Map.Entry<String, Set<String>> item : authorizeds.entrySet())
        {
            Set<String> permissions = item.getValue();
            boolean isContain = false;
            if (permissions.size() > 0)
            {
                for (String permission : permissions)
                {
                    isContain = adapters.contains(permission);
                    if (isContain)
                    {
                        break;
                    }
                }
            }

            if (isContain)
            {
                dic.get(CheckDataEnums.adapter).add(permissions);
            } else
            {
                dic.get(CheckDataEnums.normal).add(permissions);
            }
        }
    }

    public void apply(FragmentActivity context, OnGrantedConsumer consumer, HashMap<String, Set<String>> authorizeds)
    {

        // A missing host, no groups, or a finishing activity returns before any detection
        // callback. isDestroyed exists only from API 17, hence the separate guarded test below.
        if (context == null || ObjectJudge.isNullOrEmpty(authorizeds) || context.isFinishing())
        {
            return;
        }

        if (Build.VERSION.SDK_INT >= 17 && context.isDestroyed())
        {
            return;
        }

        // Snapshot of every permission taken before anything is asked. It feeds both the detection
        // callback and the initial previous types in the state map.
        Map<String, PermissionGrantedType> previous = applyBeforeDetection(context, authorizeds);
        Map<String, PermissionState> states = toAuthStates(previous);

        if (consumer != null)
        {
            // Detection is reported before the null test below, although a null consumer could
            // never reach it. Without a consumer, nothing is requested.
            consumer.detection(previous);
        }

        if (consumer == null)
        {
            return;
        }

        preparePermissions(consumer, authorizeds);
        // The chain always starts at the adapter stage. check moves on by itself when that list is
        // empty.
        check(context, consumer, CheckDataEnums.adapter, states);
    }

    private Map<String, PermissionState> toAuthStates(Map<String, PermissionGrantedType> previous)
    {
        // Each permission starts with current type none, and it keeps none when no callback
        // reports it. checkResults counts none as neither granted nor denied. With three
        // permissions where two end granted and one stays none, granted is 2 while the size is 3,
        // so no overall result is sent.
        Map<String, PermissionState> states = new HashMap<>();
        for (Map.Entry<String, PermissionGrantedType> item : previous.entrySet())
        {
            PermissionState state = new PermissionState();
            state.setPreviousGrantedType(item.getValue());
            state.setGrantedType(PermissionGrantedType.none);
            states.put(item.getKey(), state);
        }

        return states;
    }
    //endregion

    private Map<String, PermissionGrantedType> applyBeforeDetection(Object object, HashMap<String, Set<String>> authorizeds)
    {
        // The map is keyed by permission name, so a permission that sits in two groups appears
        // once, with the state from its last visit.
        Map<String, PermissionGrantedType> dic = new HashMap<>();
        for (Map.Entry<String, Set<String>> item : authorizeds.entrySet())
        {
            for (String permission : item.getValue())
            {
                // isAndGranted answers false for hosts other than a FragmentActivity or Fragment,
                // so such hosts report every permission as previousNotGranted.
                if (isAndGranted(object, permission))
                {
                    // Fine location counts as granted only when NetworkUtils.isEnableLocation also
                    // returns true. The comparison trims the name, but the map key keeps the name
                    // as given.
                    if (TextUtils.equals(permission.trim(), Manifest.permission.ACCESS_FINE_LOCATION))
                    {
                        if (NetworkUtils.isEnableLocation())
                        {
                            dic.put(permission, PermissionGrantedType.granted);
                        } else
                        {
                            dic.put(permission, PermissionGrantedType.previousNotGranted);
                        }

                    } else
                    {
                        dic.put(permission, PermissionGrantedType.granted);
                    }
                } else
                {
                    dic.put(permission, PermissionGrantedType.previousNotGranted);
                }
            }
        }

        return dic;
    }

    /**
     * Reports the current state of each permission without prompting or touching the request
     * chain. The Fragment overload below does the same for a fragment host.
     */
    public Map<String, PermissionGrantedType> detectionPermissions(FragmentActivity context, HashMap<String, Set<String>> authorizeds)
    {
        return applyBeforeDetection(context, authorizeds);
    }

    public Map<String, PermissionGrantedType> detectionPermissions(Fragment context, HashMap<String, Set<String>> authorizeds)
    {
        return applyBeforeDetection(context, authorizeds);
    }

    /**
     * Receives the combined result of one RxPermissions group, writes it into the shared state
     * map, then either requests the next queued group or advances to the next stage.
     */
    private class TargetConsumer implements Consumer<Permission>
    {
        private String guid;
        private OnGrantedConsumer consumer;
        /**
         * The host is held weakly so a pending request does not keep a closed activity or fragment
         * alive.
         */
        private WeakReference<Object> objectRef;
        private CheckDataEnums checkDataEnums;
        private Map<String, PermissionState> authStates;

        public TargetConsumer(Object object, String key, OnGrantedConsumer consumer, CheckDataEnums checkDataEnums, Map<String, PermissionState> authStates)
        {
            this.guid = key;
            this.consumer = consumer;
            this.checkDataEnums = checkDataEnums;
            objectRef = new WeakReference<Object>(object);
            this.authStates = authStates;
        }


        /**
         * Every comma-separated name in the combined result gets the same type, and names missing
         * from the map are ignored. If a group [CAMERA, RECORD_AUDIO] gets camera granted but
         * audio denied with a rationale, the combined result is not granted but carries a
         * rationale, so both names become shouldShowRequestPermissionRationale.
         */
        private void bindGrantedStates(Permission permission)
        {
            String stemp = permission.name;
            if (stemp == null)
            {
                return;
            }

            String[] names = stemp.split(",");
            for (String name : names)
            {
                if (!TextUtils.isEmpty(name))
                {
                    if (authStates.containsKey(name.trim()))
                    {
                        PermissionState state = authStates.get(name.trim());
                        if (state == null)
                        {
                            continue;
                        }

                        // Fine location ignores the grant flag. It becomes granted when location
                        // is enabled and askNeverAgain when it is not, even if the user allowed
                        // it.
                        if (TextUtils.equals(name.trim(), Manifest.permission.ACCESS_FINE_LOCATION))
                        {
                            if (NetworkUtils.isEnableLocation())
                            {
                                state.setGrantedType(PermissionGrantedType.granted);
                            } else
                            {
                                state.setGrantedType(PermissionGrantedType.askNeverAgain);
                            }
                        } else
                        {
                            if (permission.granted)
                            {
                                state.setGrantedType(PermissionGrantedType.granted);
                            } else if (permission.shouldShowRequestPermissionRationale)
                            {
                                state.setGrantedType(PermissionGrantedType.shouldShowRequestPermissionRationale);
                            } else
                            {
                                state.setGrantedType(PermissionGrantedType.askNeverAgain);
                            }
                        }


                    }
                }
            }
        }

        @Override
        public void accept(Permission permission) throws Exception
        {

            // With the host already collected, the result is dropped without disposing, without
            // continuing the chain and without any callback.
            Object object = objectRef.get();
            if (object == null)
            {
                return;
            }

            bindGrantedStates(permission);
            // The finished subscription is disposed and its table entry removed before the chain
            // continues, so each group leaves exactly one entry behind for at most as long as its
            // request runs.
            disposable(this.guid);

            // Queued groups keep the current stage. Only when the queue is empty does the stage
            // advance: adapter to weeks, weeks to normal, and after normal the final acceptEach
            // and checkResults. A null consumer ends the chain silently.
            if (permissions.size() > 0)
            {
                Set<String> tempset = permissions.remove(0);
                requestPermission(object, tempset, this.consumer, checkDataEnums, authStates);
            } else
            {
                if (checkDataEnums == CheckDataEnums.adapter)
                {
                    check(object, this.consumer, CheckDataEnums.weeks, authStates);
                } else if (checkDataEnums == CheckDataEnums.weeks)
                {
                    check(object, this.consumer, CheckDataEnums.normal, authStates);
                } else if (consumer != null)
                {
                    consumer.acceptEach(authStates, true);
                    checkResults(authStates, consumer);
                }

            }
        }
    }

    /**
     * Handles a failed RxPermissions request by ending the whole chain. It sends no further group
     * or stage and reports askNeverAgain for the request.
     */
    private class TargetErrorConsumer implements Consumer<Throwable>
    {
        private OnGrantedConsumer consumer;
        private Map<String, PermissionState> authStates;

        public TargetErrorConsumer(OnGrantedConsumer consumer, Map<String, PermissionState> authStates)
        {
            this.consumer = consumer;
            this.authStates = authStates;
        }

        @Override
        public void accept(Throwable throwable) throws Exception
        {
            // Without a consumer, the method returns before clearing the queue.
            if (consumer == null)
            {
                return;
            }

            // Clearing the shared queue stops any remaining groups from being requested once this
            // error ends the chain.
            permissions.clear();

            // The states are handed over with false, the value that marks a chain ended by failure
            // or denial, and the overall result is sent twice: once plain, once with the
            // consumer's extras.
            consumer.acceptEach(authStates, false);
            consumer.accept(PermissionGrantedType.askNeverAgain);
            consumer.accept(PermissionGrantedType.askNeverAgain, consumer.getExtras());
        }
    }
    //endregion

    //region AndPermission
    private RxPermissions getRxPermissions(Object object)
    {

        // A new RxPermissions is built for the host on every call, and hosts of any other type get
        // null.
        if (object instanceof FragmentActivity)
        {
            return new RxPermissions((FragmentActivity) object);
        } else if (object instanceof Fragment)
        {
            return new RxPermissions((Fragment) object);
        } else
        {
            return null;
        }
    }

    private Option getAndPermissionOption(Object object)
    {
        // Builds the AndPermission entry point for the host, or null for any other host type.
        if (object instanceof FragmentActivity)
        {
            return AndPermission.with((FragmentActivity) object);
        } else if (object instanceof Fragment)
        {
            return AndPermission.with((Fragment) object);
        } else
        {
            return null;
        }
    }

    private boolean isAndGranted(Object object, String permission)
    {
        // Hosts that are neither a FragmentActivity nor a Fragment are reported as not granted.
        if (object instanceof FragmentActivity)
        {
            return AndPermission.hasPermissions((FragmentActivity) object, permission);
        } else if (object instanceof Fragment)
        {
            return AndPermission.hasPermissions((Fragment) object, permission);
        } else
        {
            return false;
        }
    }

    private boolean isAndAlwaysDenied(Object object, String permission)
    {
        // Asks AndPermission whether the permission is permanently denied for the host. Other host
        // types report false.
        if (object instanceof FragmentActivity)
        {
            return AndPermission.hasAlwaysDeniedPermission((FragmentActivity) object, permission);
        } else if (object instanceof Fragment)
        {
            return AndPermission.hasAlwaysDeniedPermission((Fragment) object, permission);
        } else
        {
            return false;
        }
    }
    //endregion

    //region RxPermission
    private boolean isRxGranted(Object object, String permission)
    {
        // Asks a fresh RxPermissions whether the permission is granted. Hosts of other types
        // report false.
        if (object instanceof FragmentActivity)
        {
            return new RxPermissions((FragmentActivity) object).isGranted(permission);
        } else if (object instanceof Fragment)
        {
            return new RxPermissions((Fragment) object).isGranted(permission);
        } else
        {
            return false;
        }
    }

    private boolean isRxRevoked(Object object, String permission)
    {
        // Asks a fresh RxPermissions whether the permission is revoked by policy. Hosts of other
        // types report false.
        if (object instanceof FragmentActivity)
        {
            return new RxPermissions((FragmentActivity) object).isRevoked(permission);
        } else if (object instanceof Fragment)
        {
            return new RxPermissions((Fragment) object).isRevoked(permission);
        } else
        {
            return false;
        }
    }

    /**
     * Table entry for one live subscription. The key repeats the map key so
     * disposeAllForActivityDestroy can remove the entries it collected. The host is held strongly
     * until the entry is removed.
     */
    private static class DisposableItem
    {
        Disposable disposable;
        String key;
        Object object;

        private DisposableItem(Disposable disposable, String key, Object object)
        {
            this.disposable = disposable;
            this.key = key;
            this.object = object;
        }
    }
    //endregion

    //region check
    private boolean hasAdaperPermissions(Iterable<String> permissions)
    {
        // Returns true at the first permission that is registered as an adapter permission, and
        // false for an empty input.
        Set<String> adapters = getAdapterPermissions();
        for (String permission : permissions)
        {
            if (adapters.contains(permission))
            {
                return true;
            }
        }

        return false;
    }

    private boolean hasAdaperPermissions(List<Set<String>> authorizeds)
    {
        Set<String> adapters = getAdapterPermissions();
        boolean isContain = false;
        // break only leaves the inner loop, so the outer loop keeps scanning. Since isContain is
        // never reset, the result still turns true on the first match.
        for (Set<String> permissions : authorizeds)
        {
            for (String permission : permissions)
            {
                if (adapters.contains(permission))
                {
                    isContain = true;
                    break;
                }
            }
        }

        return isContain;
    }

    //endregion

    //region References for unified permission applications (non-adapted Android 6.0)

    public void weakApply(FragmentActivity context, OnGrantedConsumer consumer, HashMap<String, Set<String>> authorizeds)
    {
        // The same guards as apply(FragmentActivity), including the API 17 isDestroyed test.
        if (context == null || ObjectJudge.isNullOrEmpty(authorizeds) || context.isFinishing())
        {
            return;
        }

        if (Build.VERSION.SDK_INT >= 17 && context.isDestroyed())
        {
            return;
        }

        // A FragmentActivity always yields an RxPermissions, so execution carries on to detection
        // and the request.
        RxPermissions rxPermissions = getRxPermissions(context);
        if (rxPermissions == null)
        {
            return;
        }

        Map<String, PermissionGrantedType> previous = applyBeforeDetection(context, authorizeds);
        Map<String, PermissionState> states = toAuthStates(previous);

        if (consumer != null)
        {
            consumer.detection(previous);
        }

        // Every group is queued in map order, with no adapter split and no AndPermission path. The
        // stage is set to normal, so the chain ends once the queue drains.
        List<Set<String>> permissions = new LinkedList<>();
        for (Map.Entry<String, Set<String>> item : authorizeds.entrySet())
        {
            permissions.add(item.getValue());
        }

        // A null consumer still gets its permissions requested. TargetConsumer then skips the
        // final callbacks, and TargetErrorConsumer returns early.
        applyRxPermission(context, permissions, consumer, CheckDataEnums.normal, states);
    }
    //endregion

    //region detect pre permission authorization
    private boolean checkAudio(Object object)
    {
        // Confirms the microphone works by actually recording, using the activity itself or the
        // fragment's context. A host of any other type reports false.
        if (object == null)
        {
            return false;
        }

        AudioPermissionCheckUtils checkUtils = new AudioPermissionCheckUtils();
        boolean enable = false;
        if (object instanceof FragmentActivity)
        {
            enable = checkUtils.checkAudioPermission((FragmentActivity) object);
        } else if (object instanceof Fragment)
        {
            enable = checkUtils.checkAudioPermission(((Fragment) object).getContext());
        }

        return enable;
    }

    private boolean checkCameraEnable(Object object)
    {
        // Reports whether a camera can really be used: the device must declare the feature, and
        // then the default camera must open and accept its own parameters.
        if (object == null)
        {
            return false;
        }

        PackageManager packageManager = null;

        if (object instanceof FragmentActivity)
        {
            packageManager = ((FragmentActivity) object).getPackageManager();
        } else if (object instanceof Fragment)
        {
            packageManager = ((Fragment) object).getContext().getPackageManager();
        }

        if (packageManager == null)
        {
            return false;
        }

        boolean isCanUseCamera = false;
        // FEATURE_CAMERA_ANY exists from API 17 and covers any camera. Below that, only
        // FEATURE_CAMERA is checked. A missing feature returns false before any camera is opened.
        if (Build.VERSION.SDK_INT >= 17)
        {
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY))
            {
                isCanUseCamera = true;
            } else
            {
                return false;
            }
        } else
        {
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA))
            {
                isCanUseCamera = true;
            } else
            {
                return false;
            }
        }
        Camera mCamera = null;

        try
        {
            // Camera.open returns null when there is no back-facing camera. The next call then
            // throws, and the catch turns that into false. Writing the current parameters back
            // makes a camera that opened but cannot be configured count as unusable.
            mCamera = Camera.open();
            mCamera.setParameters(mCamera.getParameters());
        } catch (Exception ex)
        {
            isCanUseCamera = false;
        }

        // The camera is released whenever it was opened, even after a failure, so the probe does
        // not keep the device busy.
        if (mCamera != null)
        {
            mCamera.release();
        }

        return isCanUseCamera;
    }

    /**
     * Probe recorder settings: microphone source, 44100 Hz, stereo, 16-bit PCM. The buffer size is
     * worked out per call.
     */
    private static class AudioPermissionCheckUtils
    {
        public int audioSource = MediaRecorder.AudioSource.MIC;
        public int sampleRateInHz = 44100;
        public int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        public int bufferSizeInBytes = 0;

        public boolean checkAudioPermission(Context context)
        {
            bufferSizeInBytes = 0;
            // The smallest buffer the platform accepts for these settings, so the recorder is
            // built at its minimum size.
            bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
            AudioRecord audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);

            try
            {
                // startRecording throws IllegalStateException on a recorder that failed to
                // initialise, for example without microphone access. The recorder is released and
                // false is returned.
                audioRecord.startRecording();
            } catch (IllegalStateException ex)
            {
                Logger.error(ex);
                audioRecord.release();
                return false;
            }

            // Only the recording or stopped states count as working. Anything else releases the
            // recorder and returns false.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING && audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED)
            {
                audioRecord.release();
                return false;
            }

            // Stopping and releasing frees the microphone, so it is available right after a
            // successful probe.
            audioRecord.stop();
            audioRecord.release();

            return true;
        }
    }
    //endregion

    public void apply(Fragment context, OnGrantedConsumer consumer, HashMap<String, Set<String>> authorizeds)
    {
        // Unlike the FragmentActivity overload, no finishing or destroyed test is made here. Only
        // a null host or empty groups return early.
        if (context == null || ObjectJudge.isNullOrEmpty(authorizeds))
        {
            return;
        }

        Map<String, PermissionGrantedType> previous = applyBeforeDetection(context, authorizeds);
        Map<String, PermissionState> states = toAuthStates(previous);

        if (consumer != null)
        {
            consumer.detection(previous);
        }

        if (consumer == null)
        {
            return;
        }

        preparePermissions(consumer, authorizeds);
        // Like the activity overload, the chain starts at the adapter stage, with the fragment as
        // host for every later request.
        check(context, consumer, CheckDataEnums.adapter, states);
    }

    private void check(Object object, OnGrantedConsumer consumer, CheckDataEnums checkDataEnums, Map<String, PermissionState> authStates)
    {
        // The stage lists come from the grouping that preparePermissions stored on the consumer.
        Map<CheckDataEnums, List<Set<String>>> dic = consumer.getPermissionGroup();

        List<Set<String>> authorizeds = null;

        //1.
        if (checkDataEnums == CheckDataEnums.adapter)
        {
            if (!dic.containsKey(checkDataEnums))
            {
                check(object, consumer, CheckDataEnums.weeks, authStates);
                return;
            }
            authorizeds = dic.get(checkDataEnums);

            if (ObjectJudge.isNullOrEmpty(authorizeds))
            {
                check(object, consumer, CheckDataEnums.weeks, authStates);
                return;
            }

        }
        //2.
        else if (checkDataEnums == CheckDataEnums.weeks)
        {
            if (!dic.containsKey(checkDataEnums))
            {
                check(object, consumer, CheckDataEnums.normal, authStates);
                return;
            }
            authorizeds = dic.get(checkDataEnums);

            if (ObjectJudge.isNullOrEmpty(authorizeds))
            {

                check(object, consumer, CheckDataEnums.normal, authStates);
                return;
            }

        }
        //3.
        else if (checkDataEnums == CheckDataEnums.normal)
        {
            if (!dic.containsKey(checkDataEnums))
            {
                consumer.acceptEach(authStates, true);
                checkResults(authStates, consumer);
                return;
            }

            authorizeds = dic.get(checkDataEnums);

            if (ObjectJudge.isNullOrEmpty(authorizeds))
            {
                consumer.acceptEach(authStates, true);
                checkResults(authStates, consumer);
                return;
            }
        }

        // Weeks always uses RxPermissions. The other stages use the left branch below API 23, or
        // when their groups hold an adapter permission. Inside that branch, API 23 and above still
        // use RxPermissions. So on API 30 every stage uses RxPermissions, while on API 21 the
        // adapter and normal stages use AndPermission.
        if ((checkDataEnums != CheckDataEnums.weeks && (Build.VERSION.SDK_INT < 23 || hasAdaperPermissions(authorizeds))))
        {
            if (Build.VERSION.SDK_INT >= 23)
            {
                applyRxPermission(object, authorizeds, consumer, checkDataEnums, authStates);
            } else
            {
                try
                {
                    // After a 50 ms delay, every group of the stage is merged into one set and
                    // AndPermission asks for it in a single request, with the strong reminder flag
                    // on.
                    HandlerManager.getInstance().postDelayed(new RunnableParamsN<List<Set<String>>>()
                    {
                        @Override
                        public void run(List<Set<String>>... objects)
                        {
                            List<Set<String>> authorizeds = objects[0];
                            Set<String> permissions = new HashSet<>();

                            for (Set<String> temps : authorizeds)
                            {
                                permissions.addAll(temps);
                            }

                            // CheckType.AndPermission makes the success handler continue any later
                            // stage through AndPermission as well.
                            Action<List<String>> targetConsumer = new AndTargetConsumer(object, consumer, checkDataEnums, CheckType.AndPermission, true, authStates);
                            Action<List<String>> errorConsumer = new AndErrorConsumer(consumer, true, authStates);

                            getAndPermissionOption(object)
                                    .runtime()
                                    .permission(ConvertUtils.toArray(permissions))
                                    .onGranted(targetConsumer)
                                    .onDenied(errorConsumer)
                                    .start();
                        }
                    }, 50, authorizeds);
                } catch (Exception e)
                {
                    // If posting to the handler throws, the same groups are requested through
                    // RxPermissions instead.
                    applyRxPermission(object, authorizeds, consumer, checkDataEnums, authStates);
                }
            }
        } else
        {
            applyRxPermission(object, authorizeds, consumer, checkDataEnums, authStates);
        }
    }

    private void checkResults(Map<String, PermissionState> authStates, OnGrantedConsumer consumer)
    {
        // needStrongReminder and none are not counted in any tally, so they can only stop the
        // all-granted result.
        int granted = 0;
        int askNever = 0;
        int shouldRequest = 0;

        for (Map.Entry<String, PermissionState> item : authStates.entrySet())
        {
            PermissionState state = item.getValue();
            PermissionGrantedType type = state.getGrantedType();
            if (type == PermissionGrantedType.askNeverAgain)
            {
                ++askNever;
            } else if (type == PermissionGrantedType.shouldShowRequestPermissionRationale)
            {
                ++shouldRequest;
            } else if (type == PermissionGrantedType.granted)
            {
                ++granted;
            }
        }

        // Priority order: all granted, then any askNeverAgain, then any rationale. With four
        // permissions, three granted and one rationale, the result is rationale. When nothing
        // matches, for example an empty map, no overall result is sent. Each result goes out
        // twice, once plain and once with extras.
        if (granted > 0 && granted == authStates.size())
        {
            consumer.accept(PermissionGrantedType.granted);
            consumer.accept(PermissionGrantedType.granted, consumer.getExtras());
        } else if (askNever > 0)
        {
            consumer.accept(PermissionGrantedType.askNeverAgain);
            consumer.accept(PermissionGrantedType.askNeverAgain, consumer.getExtras());
        } else if (shouldRequest > 0)
        {
            consumer.accept(PermissionGrantedType.shouldShowRequestPermissionRationale);
            consumer.accept(PermissionGrantedType.shouldShowRequestPermissionRationale, consumer.getExtras());
        }
    }

    /**
     * AndPermission denial handler, which ends the chain without running later stages or
     * checkResults.
     */
    private class AndErrorConsumer implements Action<List<String>>
    {
        private OnGrantedConsumer consumer;
        private boolean isNeedStrongReminder;
        private Map<String, PermissionState> authStates;

        public AndErrorConsumer(OnGrantedConsumer consumer, boolean isNeedStrongReminder, Map<String, PermissionState> authStates)
        {
            this.consumer = consumer;
            this.isNeedStrongReminder = isNeedStrongReminder;
            this.authStates = authStates;
        }

        @Override
        public void onAction(List<String> permissions)
        {
            // Strong reminder applies only when the flag is set and the API level is below 23.
            // Denied names get needStrongReminder, and their labels are passed to addSRPItems.
            // Permissions sharing a label, such as the SMS ones, hand the same label over once
            // each.
            if (isNeedStrongReminder && Build.VERSION.SDK_INT < 23)
            {
                if (permissions != null)
                {
                    Map<String, String> dic = getPermissionMapperMap();
                    for (String permission : permissions)
                    {
                        if (!TextUtils.isEmpty(permission))
                        {
                            if (authStates.containsKey(permission.trim()))
                            {
                                PermissionState state = authStates.get(permission.trim());
                                if (state != null)
                                {
                                    state.setGrantedType(PermissionGrantedType.needStrongReminder);
                                }
                            }
                        }

                        // The label lookup uses the name untrimmed, while the state lookup above
                        // trims it.
                        if (dic.containsKey(permission))
                        {
                            this.consumer.addSRPItems(dic.get(permission));
                        }
                    }
                }

                consumer.acceptEach(authStates, false);
                consumer.accept(PermissionGrantedType.needStrongReminder);
                consumer.accept(PermissionGrantedType.needStrongReminder, this.consumer.getExtras());
            } else
            {
                // Otherwise every denied name known to the map becomes askNeverAgain, and
                // askNeverAgain is reported as the overall result.
                for (String permission : permissions)
                {
                    if (!TextUtils.isEmpty(permission))
                    {
                        if (authStates.containsKey(permission.trim()))
                        {
                            PermissionState state = authStates.get(permission.trim());
                            if (state == null)
                            {
                                continue;
                            }
                            state.setGrantedType(PermissionGrantedType.askNeverAgain);
                        }
                    }
                }

                consumer.acceptEach(authStates, false);
                consumer.accept(PermissionGrantedType.askNeverAgain);
                consumer.accept(PermissionGrantedType.askNeverAgain, consumer.getExtras());
            }
        }
    }

    /**
     * AndPermission grant handler. It can first probe the camera and microphone hardware, then
     * marks the permissions granted and starts the next stage with the same checkType.
     */
    private class AndTargetConsumer implements Action<List<String>>
    {
        private Object object;
        private OnGrantedConsumer consumer;
        private CheckDataEnums checkDataEnums;
        private CheckType checkType;
        private boolean isNeedStrongReminder;
        private Map<String, PermissionState> authStates;

        public AndTargetConsumer(Object object, OnGrantedConsumer consumer, CheckDataEnums checkDataEnums, CheckType checkType, boolean isNeedStrongReminder, Map<String, PermissionState> authStates)
        {
            this.object = object;
            this.consumer = consumer;
            this.checkDataEnums = checkDataEnums;
            this.checkType = checkType;
            this.isNeedStrongReminder = isNeedStrongReminder;
            this.authStates = authStates;
        }

        /**
         * Applies one type to every listed name found in the state map, except fine location,
         * which follows the location service instead: granted when it is enabled, askNeverAgain
         * when it is not.
         */
        private void bindPermStates(List<String> permissions, PermissionGrantedType type)
        {
            for (String permission : permissions)
            {
                if (!TextUtils.isEmpty(permission))
                {
                    if (authStates.containsKey(permission.trim()))
                    {
                        PermissionState state = authStates.get(permission.trim());
                        if (state == null)
                        {
                            continue;
                        }

                        if (TextUtils.equals(permission.trim(), Manifest.permission.ACCESS_FINE_LOCATION))
                        {
                            if (NetworkUtils.isEnableLocation())
                            {
                                state.setGrantedType(PermissionGrantedType.granted);
                            } else
                            {
                                state.setGrantedType(PermissionGrantedType.askNeverAgain);
                            }
                        } else
                        {
                            state.setGrantedType(type);
                        }
                    }
                }
            }
        }

        @Override
        public void onAction(List<String> permissions)
        {
            if (consumer == null)
            {
                return;
            }

            // Stage advance after a grant. Normal finishes the chain. Adapter moves to weeks when
            // weeks has groups, and otherwise lets check handle normal. Weeks moves to normal, or
            // finishes when normal is empty. An RxPermission checkType queues the next stage
            // through RxPermissions, while AndPermission posts it with a 20 ms delay.
            Action1<List<String>> consumer1 = new Action1<List<String>>()
            {
                @Override
                public void call(List<String> permissions)
                {
                    bindPermStates(permissions, PermissionGrantedType.granted);

                    if (checkDataEnums == CheckDataEnums.normal)
                    {
                        consumer.acceptEach(authStates, true);
                        checkResults(authStates, consumer);
                    } else if (checkDataEnums == CheckDataEnums.adapter)
                    {
                        Map<CheckDataEnums, List<Set<String>>> dic = consumer.getPermissionGroup();
                        if (!dic.containsKey(CheckDataEnums.weeks))
                        {
                            check(object, consumer, CheckDataEnums.normal, authStates);
                            return;
                        }

                        List<Set<String>> authorizeds = dic.get(CheckDataEnums.weeks);
                        if (ObjectJudge.isNullOrEmpty(authorizeds))
                        {
                            check(object, consumer, CheckDataEnums.normal, authStates);
                            return;
                        }

                        if (checkType == CheckType.RxPermission)
                        {
                            applyRxPermission(object, authorizeds, consumer, CheckDataEnums.weeks, authStates);
                        } else if (checkType == CheckType.AndPermission)
                        {
                            HandlerManager.getInstance().postDelayed(new RunnableParamsN<List<Set<String>>>()
                            {
                                @Override
                                public void run(List<Set<String>>... objects)
                                {
                                    List<Set<String>> authorizeds = objects[0];
                                    Set<String> permissions = new HashSet<>();

                                    for (Set<String> temps : authorizeds)
                                    {
                                        permissions.addAll(temps);
                                    }

                                    Action<List<String>> targetConsumer = new AndTargetConsumer(object, consumer, CheckDataEnums.weeks, checkType, isNeedStrongReminder, authStates);
                                    Action<List<String>> errorConsumer = new AndErrorConsumer(consumer, isNeedStrongReminder, authStates);
                                    getAndPermissionOption(object).runtime().permission(ConvertUtils.toArray(permissions)).onGranted(targetConsumer).onDenied(errorConsumer).start();
                                }
                            }, 20, authorizeds);
                        }
                    } else if (checkDataEnums == CheckDataEnums.weeks)
                    {

                        Map<CheckDataEnums, List<Set<String>>> dic = consumer.getPermissionGroup();
                        if (!dic.containsKey(CheckDataEnums.normal))
                        {
                            consumer.acceptEach(authStates, true);
                            checkResults(authStates, consumer);
                            return;
                        }

                        List<Set<String>> authorizeds = dic.get(CheckDataEnums.normal);
                        if (ObjectJudge.isNullOrEmpty(authorizeds))
                        {
                            consumer.acceptEach(authStates, true);
                            checkResults(authStates, consumer);
                            return;
                        }

                        if (checkType == CheckType.RxPermission)
                        {
                            applyRxPermission(object, authorizeds, consumer, CheckDataEnums.normal, authStates);
                        } else if (checkType == CheckType.AndPermission)
                        {
                            HandlerManager.getInstance().postDelayed(new RunnableParamsN<List<Set<String>>>()
                            {
                                @Override
                                public void run(List<Set<String>>... objects)
                                {
                                    List<Set<String>> authorizeds = objects[0];
                                    Set<String> permissions = new HashSet<>();

                                    for (Set<String> temps : authorizeds)
                                    {
                                        permissions.addAll(temps);
                                    }

                                    Action<List<String>> targetConsumer = new AndTargetConsumer(object, consumer, CheckDataEnums.normal, checkType, isNeedStrongReminder, authStates);
                                    Action<List<String>> errorConsumer = new AndErrorConsumer(consumer, isNeedStrongReminder, authStates);

                                    getAndPermissionOption(object).runtime().permission(ConvertUtils.toArray(permissions)).onGranted(targetConsumer).onDenied(errorConsumer).start();
                                }
                            }, 20, authorizeds);
                        }
                    }
                }
            };

            // The hardware probe runs only below API 23 or when the granted list holds an adapter
            // permission. A failed camera or microphone probe finishes the chain early and skips
            // the remaining stages.
            if (Build.VERSION.SDK_INT < 23 || hasAdaperPermissions(permissions))
            {
                if ((permissions.contains(Manifest.permission.CAMERA) && !checkCameraEnable(object)) || (permissions.contains(Manifest.permission.RECORD_AUDIO) && !checkAudio(object)))
                {
                    // On API 23 and above, every granted name becomes askNeverAgain, so
                    // checkResults reports askNeverAgain.
                    if (Build.VERSION.SDK_INT >= 23)
                    {
                        bindPermStates(permissions, PermissionGrantedType.askNeverAgain);
                        consumer.acceptEach(authStates, true);
                        checkResults(authStates, consumer);
                    } else
                    {
                        // Below API 23, the names get needStrongReminder and their labels are
                        // passed to addSRPItems. checkResults does not count that state, so the
                        // overall result depends on the other permissions. With only [CAMERA]
                        // requested and the probe failing, no overall result is sent.
                        Map<String, String> dic = getPermissionMapperMap();
                        for (String permission : permissions)
                        {
                            if (!TextUtils.isEmpty(permission))
                            {
                                if (authStates.containsKey(permission.trim()))
                                {
                                    PermissionState state = authStates.get(permission.trim());
                                    if (state != null)
                                    {
                                        state.setGrantedType(PermissionGrantedType.needStrongReminder);
                                    }
                                }
                            }

                            if (dic.containsKey(permission))
                            {
                                consumer.addSRPItems(dic.get(permission));
                            }
                        }

                        consumer.acceptEach(authStates, true);
                        checkResults(authStates, consumer);
                    }
                } else
                {
                    consumer1.call(permissions);
                }

            } else
            {
                consumer1.call(permissions);
            }
        }
    }

    private void disposable(String key)
    {
        // The entry is removed even when its disposable is missing or already disposed. An empty
        // key or an unknown key does nothing, and any exception is only logged.
        try
        {
            if (TextUtils.isEmpty(key))
            {
                return;
            }

            DisposableItem item = mCompositeDisposable.remove(key);
            if (item == null)
            {
                return;
            }

            if (item.disposable == null)
            {
                return;
            }

            if (!item.disposable.isDisposed())
            {
                item.disposable.dispose();
            }
        } catch (Exception ex)
        {
            Logger.error(ex);
        }
    }

    /**
     * Disposes every live subscription opened for exactly this activity instance, matched by
     * reference. Entries opened for a fragment host are not matched.
     */
    public void disposeAllForActivityDestroy(Activity activity)
    {
        List<DisposableItem> items = new ArrayList<>();

        for (Map.Entry<String, DisposableItem> kv : mCompositeDisposable.entrySet())
        {
            DisposableItem item = kv.getValue();
            if (item.object == activity)
            {
                if (item.disposable != null && !item.disposable.isDisposed())
                {
                    item.disposable.dispose();
                }
                items.add(item);
            }
        }

        // Removal happens after the loop, because removing while iterating the entry set would
        // throw ConcurrentModificationException.
        for (DisposableItem item : items)
        {
            mCompositeDisposable.remove(item.key);
        }
    }

    public boolean isRevoked(FragmentActivity activity, String permission)
    {
        // A null host or an empty permission name answers false without asking RxPermissions. The
        // same holds for all four isRevoked and isGranted overloads.
        if (activity == null || TextUtils.isEmpty(permission))
        {
            return false;
        }

        return isRxRevoked(activity, permission);
    }


    public boolean isRevoked(Fragment fragment, String permission)
    {
        if (fragment == null || TextUtils.isEmpty(permission))
        {
            return false;
        }

        return isRxRevoked(fragment, permission);
    }

    public boolean isGranted(FragmentActivity activity, String permission)
    {
        if (activity == null || TextUtils.isEmpty(permission))
        {
            return false;
        }

        return isRxGranted(activity, permission);
    }


    public boolean isGranted(Fragment fragment, String permission)
    {
        if (fragment == null || TextUtils.isEmpty(permission))
        {
            return false;
        }

        return isRxGranted(fragment, permission);
    }

    public void applyFloatWindowPermission(Context context, OnPermissionCheckPromptConsumer consumer)
    {
        // A new detection object is built for every call, and the consumer receives the
        // float-window check's outcome.
        new FloatWindowPermissionDetection(consumer).checkFloatWindowPermission(context);
    }
}
