// Stand-in for React Native's PackageList, which the RN Gradle plugin generates at build time (autolinking; not served): the core package and the app's own bridges of the bank library (apblib/reactnative).
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;
import com.zalmevex.apblib.reactnative.bridge.APBUtilityBridge;
import com.zalmevex.apblib.reactnative.bridge.NetworkBridge;
import com.zalmevex.apblib.reactnative.bridge.NetworkBridgeMerchant;
import com.zalmevex.apblib.reactnative.bridge.RNAPBUtilityBridge;
import com.zalmevex.apblib.reactnative.bridge.RNFirebaseAnalyticsBridge;
import com.zalmevex.apblib.reactnative.bridge.RNUtilsBridge;
import com.zalmevex.apblib.reactnative.bridge.RNUtilsBridgeMerchant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PackageList {
  /**
   * The host is ignored here; the generated class keeps it to reach the application and its
   * resources.
   */
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(new MainReactPackage(), new ReactPackage() {
      @Override
      public List<NativeModule> createNativeModules(ReactApplicationContext context) {
        // The app's own bridge modules are registered here in one package, whereas the generated
        // list holds only MainReactPackage and the autolinked library packages.
        return Arrays.<NativeModule>asList(new APBUtilityBridge(context), new NetworkBridge(context),
            new NetworkBridgeMerchant(context), new RNAPBUtilityBridge(context), new RNFirebaseAnalyticsBridge(context),
            new RNUtilsBridge(context), new RNUtilsBridgeMerchant(context));
      }

      @Override
      public List<ViewManager> createViewManagers(ReactApplicationContext context) {
        return Collections.emptyList();
      }
    }));
  }
}
