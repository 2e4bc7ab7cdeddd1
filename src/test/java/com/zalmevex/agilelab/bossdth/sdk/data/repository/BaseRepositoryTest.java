package com.zalmevex.agilelab.bossdth.sdk.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse;
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.observers.TestObserver;

/**
 * How every SDK request turns the server's answer into a result or an error message
 * (BaseRepository.executeRequest with NetworkUtil.parseResponse), seen through the scorecard request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseRepositoryTest {

    private static TestObserver<BaseResponse<?>> scorecardWhenServerAnswers(String answer) throws Exception {
        DthNetwork.startSdk();
        DthNetwork.answer(request -> answer);
        TestObserver<BaseResponse<?>> observer = new TestObserver<>();
        CustomDIHandler.Companion.getScorecardRepository().getScorecard().subscribe(observer);
        observer.await();
        return observer;
    }

    private static String errorFor(String answer) throws Exception {
        TestObserver<BaseResponse<?>> observer = scorecardWhenServerAnswers(answer);
        observer.assertNoValues();
        return observer.errors().get(0).getMessage();
    }

    @Test
    public void dataOrSilentStatusIsSuccess() throws Exception {
        TestObserver<BaseResponse<?>> withData = scorecardWhenServerAnswers("{\"status\":200,\"data\":{\"scoreCardCategory\":{}}}");
        assertEquals(ApiResponseStatus.SUCCESS, withData.values().get(0).getBaseResponseStatus());

        // 5003 is one of the codes for which a missing data field still counts as success
        TestObserver<BaseResponse<?>> silent = scorecardWhenServerAnswers("{\"status\":5003,\"message\":\"nothing yet\"}");
        assertEquals(ApiResponseStatus.SUCCESS, silent.values().get(0).getBaseResponseStatus());
        assertNull(silent.values().get(0).getData());
    }

    @Test
    public void failuresBecomeTheMessageShownToTheRetailer() throws Exception {
        assertEquals("Account blocked", errorFor("{\"status\":4001,\"message\":\"Account blocked\"}"));
        assertEquals("Server is facing issues.\n\nPlease try again later.", errorFor(null));
        assertEquals("Token expired", errorFor("500 {\"message\":\"Token expired\"}"));
        // an error body without a message keeps the HTTP reason phrase
        assertEquals("Error", errorFor("502 <html>bad gateway</html>"));
        assertEquals("No response from server", errorFor("IO"));
        // a body that does not fit the response type
        assertEquals("No response from server", errorFor("{\"status\":200,\"data\":{\"scoreCardCategory\":[1]}}"));
    }
}
