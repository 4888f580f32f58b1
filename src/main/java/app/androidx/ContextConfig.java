/*
 * Carries a Context, request options, an extras Bundle and an optional tag, built through the
 * nested Builder. The constructor copies the four Builder fields through its static accessors, and
 * toBuilder copies them back so a variant can be made from an existing config. Only extras is not
 * final.
 */
package app.androidx;

import android.content.Context;
import android.os.Bundle;

import javax.annotation.Nullable;

public class ContextConfig {
    public final Context context;
    public final AdRequestOptions requestOptions;
    public Bundle extras;
    @Nullable
    public final String tag;

    public ContextConfig(Builder builder) {
        this.context = Builder.getBuilderContext(builder);
        this.requestOptions = Builder.getBuilderRequestOptions(builder);
        this.extras = Builder.getBuilderExtras(builder);
        this.tag = Builder.getBuilderTag(builder);
    }

    public final Builder toBuilder() {
          // The new Builder gets the same references, including the same Bundle, so changes to
          // that Bundle show through both configs.
          return new Builder().setContext(this.context).setRequestOptions(this.requestOptions).setTag(this.tag).setExtras(this.extras);
    }

    public final AdRequestOptions getRequestOptions() {
        return this.requestOptions;
    }

    @Nullable
    public final Bundle getExtras() {
        return this.extras;
    }

    @Nullable
    public final String getTag() {
        return this.tag;
    }

    public final Context resolveContext(Context context) {
        // With a tag set, the caller's context wins; without one, the stored context is returned:
        // tag "home" returns the argument, tag null returns this.context.
        return this.tag != null ? context : this.context;
    }

    public static final class Builder {
        public Context context;
        public AdRequestOptions requestOptions;
        public Bundle extras;
        @Nullable
        public String tag;

        public static final Context getBuilderContext(Builder builder) {
            return builder.context;
        }

        public static final AdRequestOptions getBuilderRequestOptions(Builder builder) {
            return builder.requestOptions;
        }

        public static final Bundle getBuilderExtras(Builder builder) {
            return builder.extras;
        }

        public static final String getBuilderTag(Builder builder) {
            return builder.tag;
        }

        /**
         * Fields left unset stay null in the built config; nothing is checked.
         */
        public final ContextConfig build() {
            return new ContextConfig(this);
        }

        public final Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public final Builder setExtras(Bundle extras) {
          this.extras = extras;
          return this;
        }

        public final Builder setRequestOptions(AdRequestOptions requestOptions) {
            this.requestOptions = requestOptions;
            return this;
        }

        public final Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }
    }
}
