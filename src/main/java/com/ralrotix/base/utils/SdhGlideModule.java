/*
 * Gives Glide's annotation processor an AppGlideModule to generate the app's Glide API from,
 * keeping default options and turning off manifest module scanning.
 */
package com.ralrotix.base.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * @Name SdhGlideModule
 * @Description Glide配置入口，注解处理器据此在本包生成 GlideApp
 */
@GlideModule
public final class SdhGlideModule extends AppGlideModule {

    /**
     * No library modules are declared in the manifest, so manifest parsing is skipped.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
