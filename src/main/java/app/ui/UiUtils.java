package app.ui;

/**
 * Final holder of static helpers; noOp serves where an empty action is required.
 */
public final class UiUtils {

	// Intentionally does nothing.
	public static void noOp() {
	}
}
