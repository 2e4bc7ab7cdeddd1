/*
 * Checks that the splash repository's app-flow call reaches the meta version path and turns the
 * JSON reply into a successful resource. The repository's private networkModule is read by
 * reflection and handed to a MitraServer whose reply was stored beforehand. The suspend call is
 * then run to completion and both the recorded request and the parsed body are checked. The server
 * is stopped in finally, so a failing assertion does not leave it running.
 */
package com.zalmevex.agilelabs.obtevio.login.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource;
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse;
import com.zalmevex.agilelabs.obtevio.login.bean.MitraAppFlow;
import com.zalmevex.agilelabs.obtevio.networkController.MitraServer;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.lang.reflect.Field;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The splash's app-flow check asks the gateway's meta version and hands back its answer. */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class SplashRepositoryTest {

    @Test
    public void appFlowCheckReturnsTheGatewaysAnswer() throws Exception {
        MitraServer gateway = new MitraServer();
        gateway.replies.put("misc/meta/version", "{\"status\":{\"code\":\"0\"},\"body\":{\"mitraNewEnabled\":true,\"ttl\":60}}");
        try {
            SplashRepository repository = new SplashRepository();
            // The module is private, so reflection is the only way in. The null check gives a
            // named failure before serve is ever handed nothing.
            Field module = SplashRepository.class.getDeclaredField("networkModule");
            module.setAccessible(true);
            assertNotNull("the repository holds no network module", module.get(repository));
            gateway.serve((NetworkModule) module.get(repository));

            // runBlocking holds the test thread until checkMitraAppFlow, called as a suspend
            // function through its continuation, returns.
            ResponseResource<BaseResponse<MitraAppFlow>> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.checkMitraAppFlow(continuation));

            assertNotNull(gateway.last("misc/meta/version"));
            assertEquals(ResponseResource.StatusType.SUCCESS, result.getStatus());
            // The reply's mitraNewEnabled true and ttl 60 must come back as is20Enabled and
            // getCacheTime 60, tying the JSON keys to those getters.
            assertTrue(result.getData().getBody().is20Enabled());
            assertEquals(Long.valueOf(60), result.getData().getBody().getCacheTime());
        } finally {
            gateway.stop();
        }
    }
}
