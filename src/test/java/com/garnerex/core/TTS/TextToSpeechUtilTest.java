/*
 * Robolectric test of the TextToSpeechUtil singleton: text passed in is held until the engine
 * reports a successful start, and the music stream is then raised to its maximum.
 */
package com.garnerex.core.TTS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextToSpeechUtilTest {

    @Test
    public void speaksOnlyOnceTheEngineIsReadyAndTurnsTheMediaVolumeUp() {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 1, so the final check proves the utility changed it and did not merely
        // find it at maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);

        TextToSpeechUtil.INSTANCE.textToSpeech(app, "Namaste", "hi");
        // The shadow wraps the engine the utility created inside textToSpeech, which exposes its
        // init listener and last spoken text.
        ShadowTextToSpeech engine = shadowOf(TextToSpeechUtil.INSTANCE.getMTTS());
        assertNull(engine.getLastSpokenText());

        // The test fires the stored init listener itself with SUCCESS, acting as the engine
        // finishing start-up; speaking must happen only after this.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        assertEquals("Namaste", engine.getLastSpokenText());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
