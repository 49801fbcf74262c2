/*
 * Reports an absent API feature; getMessage builds "Missing " plus the feature's text on each
 * call.
 */
package app.api;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final u2.ApiFeature feature;

    public MissingFeatureException(u2.ApiFeature feature) {
        this.feature = feature;
    }

    @Override
    public String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
