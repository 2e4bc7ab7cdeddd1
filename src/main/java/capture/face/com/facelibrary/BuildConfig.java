package capture.face.com.facelibrary;

public final class BuildConfig {
}
