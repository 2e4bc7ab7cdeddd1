/*
 * A static initialize method whose body is empty, so calling it has no effect.
 */
package obteVio.camera3;

public abstract class CameraNoOps {
    public static void initialize() {
    }
}
