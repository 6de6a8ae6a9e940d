package app.ui.debounce;

import butterknife.internal.DebouncingOnClickListener;

public final class DebounceEnabler implements Runnable {

	public static final DebounceEnabler INSTANCE = new DebounceEnabler();

	@Override
	public final void run() {
		// Reopens the shared static gate, so clicks pass again on every debounced listener.
		DebouncingOnClickListener.enabled = true;
	}

	private DebounceEnabler() {
		super();
	}
}
