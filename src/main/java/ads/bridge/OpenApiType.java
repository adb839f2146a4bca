package ads.bridge;

/** The open api a service is built for. */
public enum OpenApiType {
    /**
     * The only constant, so a switch over this enum has one case.
     */
    BD_TRANSLATE
}
