package app.stream;

/** The listener a dialog is given; the dialog casts it back to the dispatcher that holds its screen. */
public interface LoggerAdapterFactory {
}
