/*
 * Supplies one of three plugin API values through Kotlin's Function0, chosen by an id fixed at
 * construction; this class keeps no result, so each invoke() call asks the source again.
 */
package app.plugin;

import dev.fluttercommunity.plus.share.Share;

import io.flutter.plugins.urllauncher.UrlLauncherApi;

import kotlin.jvm.functions.Function0;

import unnamed.WakelockPlusApi;

public final class LazyValueFactory implements Function0 {
    // Selects which value invoke() produces.
    public final int factoryId;

    public LazyValueFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object invoke() {
        switch (this.factoryId) {
            case 0:
                return Share.b();
            case 1:
                return UrlLauncherApi.Companion.c();
            // Any id other than 0 or 1 yields the WakelockPlusApi companion value.
            default:
                return WakelockPlusApi.Companion.b();
        }
    }
}
