/*
 * Holds three static methods shaped like text input service calls, each with an empty body, so
 * calling them has no effect.
 */
package obteVio.textinput;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.PlatformTextInputService;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

/**
 * TextInputBridge
 *
 * Empty default implementations for PlatformTextInputService.
 */
public abstract class TextInputBridge {

    /**
     * Ignores both the service and the rectangle; it returns at once.
     */
    public static void startInput(
        PlatformTextInputService service,
        Rect rect
    ) {
    }

    /**
     * Returns at once without reading the service.
     */
    public static void stopInput(
        PlatformTextInputService service
    ) {
    }

    /**
     * Discards the value, offset mapping, layout result, callback and both rectangles; the
     * callback is never invoked.
     */
    public static void updateState(
        PlatformTextInputService service,
        TextFieldValue value,
        OffsetMapping offsetMapping,
        TextLayoutResult result,
        Function1 callback,
        Rect rect1,
        Rect rect2
    ) {
    }
}
