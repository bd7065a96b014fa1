/*
 * Downloads APK files through the system download service, installs each finished file, and can
 * launch the app once the system reports its package installed. One shared instance holds the
 * state that its two broadcast receivers work on: the request ids it enqueued, a map from request
 * id to package name, the packages still downloading, and the packages waiting to be launched. The
 * receivers are registered when the instance is built. Once all three tracked collections are
 * empty, the instance unregisters them, clears itself and drops the singleton, so the next
 * getInstance starts afresh.
 */
package com.ralrotix.base.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private volatile static DownloadManager sIns;
    private Context mContext;
    private List<String> mDownloadList;
    private List<String> mLaunchPkgList;
    private BroadcastReceiver mBroadCastReceiver;
    private BroadcastReceiver mDownloadBroadcastReceiver;
    /**
     * Maps a request id to its package name; it is filled only when a non-empty package name is
     * given.
     */
    private ConcurrentHashMap<Long, String> mDonwloadPkgMap;
    /**
     * Holds the ids this instance enqueued; completion broadcasts for any other id are ignored.
     */
    private Set<Long> mRequestIds;
    /**
     * Fetched on the first download, so it stays null until startDowaload has run at least once.
     */
    private android.app.DownloadManager mDownloadManager;

    private DownloadManager(Context context){
        // The application context is stored, and both receivers are registered on it rather than
        // on the caller's component.
        this.mContext = context.getApplicationContext();
        // Synchronized and concurrent collections are used because the download thread writes them
        // while the receivers read them on the main thread.
        mDownloadList = Collections.synchronizedList(new ArrayList<String>());
        mLaunchPkgList = Collections.synchronizedList(new ArrayList<String>());
        mDonwloadPkgMap = new ConcurrentHashMap<>();
        mRequestIds = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());
        initBrocastReceiver();
    }

    /**
     * The context argument is used only when the instance is first created; later calls ignore it.
     */
    public static DownloadManager getInstance(Context context){
        if(sIns == null){
            synchronized(DownloadManager.class){
                if(sIns == null){
                    sIns = new DownloadManager(context);
                }
            }
        }
        return sIns;
    }

    private void initBrocastReceiver() {
        mBroadCastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This fires for any installed package, but only packages queued with needLaunch
                // are acted on.
                if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)){
                    String pkgname = intent.getData().getSchemeSpecificPart();
                    if(mLaunchPkgList.contains(pkgname)){
                        AppUtils.launchApp(context,pkgname);
                        // The package is removed after launching, so a later install of the same
                        // package does not launch it again.
                        mLaunchPkgList.remove(pkgname);
                        checkRecycle();
                    }
                }
            }
        };
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        localIntentFilter.addDataScheme("package");
        mContext.registerReceiver(mBroadCastReceiver,localIntentFilter);

        mDownloadBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    long enqueueId = intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    // remove both checks that the id is ours and consumes it, so a repeated
                    // broadcast for the same id is ignored. A null mDownloadManager means no
                    // download was ever started by this instance.
                    if (!mRequestIds.remove(enqueueId) || mDownloadManager == null) {
                        return;
                    }
                    android.app.DownloadManager.Query downloadQuery = new android.app.DownloadManager.Query();
                    //设置要查询的id
                    downloadQuery.setFilterById(enqueueId);
                    String path = null;
                    Cursor downloadCursor = null;
                    try {
                        downloadCursor = mDownloadManager.query(downloadQuery);
                        if (downloadCursor.moveToFirst()) {
                            // Above API 23 the local URI column is read, and only its path part is
                            // kept; a file URI ending in /Download/app.apk yields
                            // /Download/app.apk. Older versions read the local filename column
                            // directly.
                            if(Build.VERSION.SDK_INT>23){
                                String filePath = downloadCursor.getString(downloadCursor.getColumnIndex(android.app.DownloadManager.COLUMN_LOCAL_URI));
                                if(filePath!=null){
                                    path = Uri.parse(filePath).getPath();
                                }
                            }else{
                                String localFilename = android.app.DownloadManager.COLUMN_LOCAL_FILENAME;
                                path = downloadCursor.getString(downloadCursor.getColumnIndex(localFilename));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (downloadCursor != null) {
                            downloadCursor.close();
                        }

                    }
                    if(path!=null) {
                        AppUtils.installApk(new File(path),mContext);
                    }
                    // This is null when no package name was given. The list never holds null, so
                    // the remove then changes nothing.
                    String pkgname = mDonwloadPkgMap.get(enqueueId);
                    mDownloadList.remove(pkgname);
                    // This may end the instance, but only if no launch is still pending.
                    checkRecycle();

                }
            }
        };
        mContext.registerReceiver(mDownloadBroadcastReceiver,new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }


    /**
     * 开始下载
     */
    public void startDowaload(final String appName, final String targetUrl, final String packageName, final boolean needLaunch){


        // Each call starts its own thread and returns at once; a failure is reported by toast,
        // never to the caller.
        new Thread(new Runnable(){
            @Override
            public void run() {
                startDowaloadOnThread(appName,targetUrl,packageName,needLaunch);
            }
        }).start();
    }


    private void startDowaloadOnThread(final String appName, String targetUrl, String packageName, boolean needLaunch){
        if(mDownloadManager == null){
            mDownloadManager = (android.app.DownloadManager)mContext.getSystemService(mContext.DOWNLOAD_SERVICE);
        }
        try{
            Uri appUrl = Uri.parse(targetUrl);
            android.app.DownloadManager.Request req = new android.app.DownloadManager.Request(appUrl);
            String nameTmp = appName;
            // A missing name falls back to the current time in milliseconds. The .apk suffix is
            // added only when absent, so "app" becomes "app.apk" while "app.apk" stays as is.
            if(nameTmp==null){
                nameTmp = System.currentTimeMillis()+"";
            }
            if(!nameTmp.endsWith(".apk")){
                nameTmp = nameTmp + ".apk";
            }
            // The file is saved in the public Downloads directory under nameTmp, which is the file
            // the completion receiver later finds and installs.
            req.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, nameTmp);
            req.setDescription((appName!=null?appName:"")+"新版本下载");
            //在通知栏中显示，下载完成后仍显示
            req.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            req.setMimeType("application/vnd.android.package-archive");
            // 设置为可被媒体扫描器找到
            req.allowScanningByMediaScanner();
            // 设置为可见和可管理
            req.setVisibleInDownloadsUi(true);
            // The id is tracked only after enqueue returns. If any step above throws, the download
            // is not tracked and only the error toast appears.
            long reqId = mDownloadManager.enqueue(req);
            mRequestIds.add(reqId);
            // Without a package name the download is still tracked by id and installed, but it is
            // neither listed as pending nor launched.
            if(!TextUtils.isEmpty(packageName)){
                mDonwloadPkgMap.put(reqId,packageName);
                mDownloadList.add(packageName);
                if(needLaunch){
                    mLaunchPkgList.add(packageName);
                }
            }
        }catch (Exception e){

            // This method runs on a worker thread, so the toast is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showSysToast(appName+"下载出错");
                }
            });
        }
    }


    private void checkRecycle(){
        // The id-to-package map is not part of this check; recycle clears it anyway.
        if(mDownloadList.isEmpty() && mLaunchPkgList.isEmpty() && mRequestIds.isEmpty()){
            recycle();
        }
    }


    /**
     * Once the receivers are unregistered, a download still in progress is no longer installed or
     * launched when it finishes.
     */
    private void recycle() {
        mContext.unregisterReceiver(mBroadCastReceiver);
        mContext.unregisterReceiver(mDownloadBroadcastReceiver);
        mDownloadList.clear();
        mLaunchPkgList.clear();
        mDonwloadPkgMap.clear();
        mRequestIds.clear();
        sIns = null;
    }

    /**
     * 主动回收资源
     */
    public static void destroy(){
        // Does nothing when no instance exists. Because recycle clears sIns, the next getInstance
        // builds a new instance and registers the receivers again.
        if(sIns!=null){
            sIns.recycle();
        }
    }
}
