package unnamed;

/** Told when a panel's closing animation ends, or is cancelled. */
public interface DialogCloseCallback {
	void onClose();

	void onCancel();
}
