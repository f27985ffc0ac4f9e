/*
 * Shows a success, failure or warning result screen driven by a Result model. Builder creates the
 * model reflectively, lets callers set text, buttons, icon, background and messaging fields, and
 * build2 creates the fragment with the model as its argument. onViewCreated takes the model from
 * saved state or from that argument, logs an error event for failures and warnings, and binds the
 * buttons, icon description and background. The model is saved under the "TYPE" key so it survives
 * recreation, and onResume reports a screen name that falls back to a per-type default.
 */
package au.com.velnelor.express.general.ui;

import app.databinding2.ResultMessageBinding;
import app.session.Defaults;
import app.session.Layouts;
import app.session.StringIds;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import au.com.velnelor.express.common.messaging.model.MessagingQueueType;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.Pref;

import java.io.Serializable;
import java.lang.reflect.Constructor;

public class ResultFragment extends BaseDataFragment<Void, BaseVoidPresenter, ResultMessageBinding> {

    /**
     * Filled in by onViewCreated. Most getters here dereference it without a check, so they must
     * not be called before then.
     */
    protected Result result;
    /**
     * When set, it replaces the default retry handler. It lives only in this field, not in the
     * fragment arguments.
     */
    protected View.OnClickListener clickListener;

    @Override
    protected int getLayoutResId() {
        return Layouts.resultLayout;
    }

    public Result getResult() {
        return result;
    }

    public Result.ResultType getResultType() {
        return result.getType();
    }

    @Override
    public int getMessageId() {
        return result.getMessagingTopic();
    }

    @Override
    public MessagingQueueType getMessagingQueueType() {
        return result.getMessagingQueueType();
    }

    /**
     * An explicit screen name wins. Otherwise SUCCESS and FAILURE format a fallback string with
     * the stored screen-name preference. Any other type, such as WARNING, returns the empty or
     * null value unchanged, and onResume then tracks nothing.
     */
    protected String getScreenName() {
        String screenName = result.getScreenName();
        if (TextUtils.isEmpty(screenName)) {
            @StringRes int fallbackId = 0;

            if (Result.ResultType.SUCCESS == getResultType()) {
                fallbackId = StringIds.successScreenName;
            } else if (Result.ResultType.FAILURE == getResultType()) {
                fallbackId = StringIds.failureScreenName;
            }

            if (fallbackId != 0) {
                screenName = AppUtils.getStringRes(fallbackId, Pref.getString(Pref.GeneralKey.SCREEN_NAME));
            }
        }

        return screenName;
    }

    @Override
    public void onMessageIconClick(View view) {
        if (result.getMessagingClickRunnable() != null) {
            result.getMessagingClickRunnable().run();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // getLayoutId returns 0 in this class, so tracking runs on every resume unless a subclass
        // overrides it.
        if (getLayoutId() == 0) {
            final String screenName = getScreenName();
            if (!TextUtils.isEmpty(screenName)) {
                BaseAnalytics.trackScreen(screenName);
                BaseAnalytics.logScreenView(requireActivity(), screenName);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onViewCreated.
        outState.putSerializable("TYPE", result);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        @Nullable Serializable wrappedResult = null;

        // Saved state takes precedence. Without it, a result already set on the field is kept and
        // the argument is read only when the field is null.
        if (null == savedInstanceState) {
            if (null == result) {
                result = (Result) getSerializableArgument(DataView.Arg.FIRST);
            }
        } else {
            wrappedResult = savedInstanceState.getSerializable("TYPE");
            result = (Result) wrappedResult;
        }

        // Both failure and warning results are logged with the result's content as the label.
        if (result.getType() == Result.ResultType.FAILURE || result.getType() == Result.ResultType.WARNING) {
            BaseAnalytics.logEventWithLabel(StringIds.resultErrorCategory, StringIds.resultErrorAction, result.getContent());
        }

        if (!TextUtils.isEmpty(result.getPageTitle())) {
            setHostSubtitle(result.getPageTitle());
        }

        this.binding.setResult(this.result);
        this.binding.primaryButton.setOnClickListener(this::onPrimaryClick);
        this.binding.secondaryButton.setOnClickListener(this::onSecondaryClick);
        // The custom listener from the builder, if any, takes over the retry button.
        this.binding.retryButton.setOnClickListener(this.clickListener == null ? this::onRetryClick : this.clickListener);
        this.binding.icon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        // Announces the type name for accessibility, and any type other than FAILURE or WARNING is
        // announced as SUCCESS.
        this.binding.icon.setContentDescription(result.getType() == Result.ResultType.FAILURE ? Result.ResultType.FAILURE.name() : result.getType() == Result.ResultType.WARNING ? Result.ResultType.WARNING.name() : Result.ResultType.SUCCESS.name());
        final  int backgroundDefault = result.getBackgroundImage();
        final  int background = result.getBackground();
        @NonNull View rootView = this.getRootView();
        // The background resource takes precedence, then the background image, then the app
        // default. For example, background 0 with a nonzero background image uses the image.
        rootView.setBackgroundResource(background != 0 ? background : backgroundDefault != 0 ? backgroundDefault : Defaults.defaultBackground);
    }

    /**
     * Each button forwards its view to a different notify call on the base class: primary,
     * secondary and retry.
     */
    private void onPrimaryClick(View view) {
        this.notifyWindowAttached(view);
    }

    private void onSecondaryClick(View view) {
        this.notifyFragmentDetached(view);
    }

    private void onRetryClick(View view) {
        this.notifyFragmentVisible(view);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getDefaultMessage() {
        return StringIds.resultDefaultMessage;
    }

    @Override
    public int getBadgeCount() {
        // The badge count comes from the model's messaging icon value.
        return result.getMessagingIcon();
    }

    /**
     * The type parameters let subclasses build their own fragment and model types through the
     * protected constructor.
     */
    public static class Builder<Fragment extends ResultFragment, Model extends Result> {

        private final String tag = getClass().getSimpleName();
        protected Model model;
        private View.OnClickListener clickListener;
        private Class<Fragment> fragmentClass;

        /**
         * The string resource is resolved immediately, so the model stores text rather than an id.
         */
        public Builder(final Result.ResultType type, @StringRes final int content) {
            this((Class<Fragment>) (Class) ResultFragment.class, (Class<Model>) (Class) Result.class, type, AppUtils.getStringRes(content));
        }

        public Builder(final Result.ResultType type, @NonNull final String content) {
            this((Class<Fragment>) (Class) ResultFragment.class, (Class<Model>) (Class) Result.class, type, content);
        }

        /**
         * modelClass must declare a (ResultType, String) constructor. Any exception is swallowed
         * and leaves model null, and every model setter below then fails.
         */
        protected Builder(final Class<Fragment> fragmentClass, final Class<Model> modelClass, final Result.ResultType type, @NonNull final String content) {
            this.fragmentClass = fragmentClass;

            try {
                final Constructor<Model> constructor = modelClass.getDeclaredConstructor(Result.ResultType.class, String.class);
                constructor.setAccessible(true);
                model = constructor.newInstance(type, content);
            } catch (final Exception e) {
            }
        }

        /**
         * Needs a no-argument constructor on fragmentClass and returns null on any failure. The
         * listener is copied directly into the fragment's field.
         */
        public Fragment build2() {
            try {
                final Constructor<Fragment> constructor = fragmentClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                final ResultFragment innerFragment = constructor.newInstance();
                innerFragment.withArguments(model);
                innerFragment.clickListener = this.clickListener;

                return (Fragment) innerFragment;
            } catch (final Exception e) {
                e.getMessage();
                return null;
            }
        }

        public ResultFragment.Builder<Fragment, Model> withBackground(int background) {
            model.setBackground(background);
            return this;
        }

        public ResultFragment.Builder<Fragment, Model> withCaption(@StringRes final int caption) {
            model.setCaption(caption);
            return this;
        }

        /**
         * formatArgs are passed on to the model together with the content resource.
         */
        public ResultFragment.Builder<Fragment, Model> withContent(@StringRes final int content, final Object... formatArgs) {
            model.setContent(content, formatArgs);
            return this;
        }

        public ResultFragment.Builder<Fragment, Model> withContent(@NonNull final String content, final Object... formatArgs) {
            model.setContent(content, formatArgs);
            return this;
        }

        public ResultFragment.Builder<Fragment, Model> withContentGravity(int gravity) {
            model.setContentGravity(gravity);
            return this;
        }

        public ResultFragment.Builder<Fragment, Model> withCustomIcon(int customIcon) {
            model.setCustomIcon(customIcon);
            return this;
        }

        public ResultFragment.Builder<Fragment, Model> withHidePrimaryButton(final boolean hidePrimaryButton) {
            model.setHidePrimaryButton(hidePrimaryButton);
            return this;
        }

        public ResultFragment.Builder<Fragment, Model> withMessagingQueueType(MessagingQueueType messagingQueueType) {
            model.setMessagingQueueType(messagingQueueType);
            return this;
        }

        public ResultFragment.Builder<Fragment, Model> withMessagingTopic(@StringRes final int messagingTopic) {
            model.setMessagingTopic(messagingTopic);
            return this;
        }

        /**
         * Resolved to text now. onViewCreated then shows it as the host subtitle when it is not
         * empty.
         */
        public ResultFragment.Builder<Fragment, Model> withPageTitle(@StringRes final int pageTitle) {
            model.setPageTitle(AppUtils.getStringRes(pageTitle));
            return this;
        }

        public ResultFragment.Builder<Fragment, Model> withPrimaryButton(@StringRes final int primaryButton) {
            model.setPrimaryButton(primaryButton);
            return this;
        }

        public ResultFragment.Builder<Fragment, Model> withPrimaryButton(@NonNull final String primaryButton) {
            model.setPrimaryButton(primaryButton);
            return this;
        }

        /**
         * Stored on the builder rather than on the model, and handed to the fragment by build2.
         */
        public ResultFragment.Builder<Fragment, Model> withClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public ResultFragment.Builder<Fragment, Model> withRetryText(@NonNull final String retryText) {
            model.setRetryText(retryText);
            return this;
        }

        /**
         * A screen name set here overrides the per-type fallback in getScreenName.
         */
        public ResultFragment.Builder<Fragment, Model> withScreenName(@StringRes final int screenName) {
            model.setScreenName(AppUtils.getStringRes(screenName));
            return this;
        }

        public ResultFragment.Builder<Fragment, Model> withScreenName(@NonNull final String screenNameText) {
            model.setScreenName(screenNameText);
            return this;
        }

        public ResultFragment.Builder<Fragment, Model> withSecondaryButton(@StringRes final int secondaryButton) {
            model.setSecondaryButton(secondaryButton);
            return this;
        }
    }

}
