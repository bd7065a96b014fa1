package com.ralrotix.base.consts;

import android.os.Environment;

/**
 * Fixed file paths shared by the modules.
 */
public interface IGlobalPathConsts {

    /**
     * 测试环境标记文件：存在即使用测试服务器。It lies in the root of the shared external storage,
     * so it outlives a reinstall and can also be created with adb; the developer page toggles it.
     */
    String PATH_ADDRESS_TEST_FILE = Environment.getExternalStorageDirectory().getPath() + "/.sdh_test_address";
}
