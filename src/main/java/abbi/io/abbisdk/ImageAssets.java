/*
 * Builds the full URLs of the SDK's image assets once, when the class is initialized, and
 * publishes them as static strings that callers read directly. Two roots are used: ApiClient's
 * assets URL for the first block and its SDK assets URL for the later one. Most paths add an
 * "android/" folder and a folder named by ViewUtils.getDensityName(), so one density is fixed when
 * the class loads. Nothing recomputes the strings, so later changes to either root or to the
 * density name are not seen here.
 */
package abbi.io.abbisdk;

/**
 * Contains image asset paths.
 */
public class ImageAssets {
    /**
     * Every path field is public and non-final, so any caller can overwrite it; each gets its
     * value only in the static block below.
     */
    public static String brandLogoPath;
    public static String captureElementPath;
    public static String previewIconPath;
    public static String simulateIconPath;
    public static String checkmarkPath;
    public static String airplaneBluePath;
    public static String airplaneWhitePath;
    public static String arrowBackPath;
    public static String searchIconPath;
    public static String brandLogoTitlePath;
    public static String closePath;
    public static String editPath;
    public static String infoPath;
    public static String capturePlusPath;
    public static String elementStatePath;
    public static String visiblePath;
    public static String invisiblePath;
    public static String captureRegionMarkerPath;
    public static String captureRegionExpandPath;
    public static String captureRegionNarrowPath;
    public static String cancelWhitePath;
    public static String preciseIconActivePath;
    public static String preciseIconInactivePath;
    public static String captureRegionCancelPath;
    public static String captureRegionConfirmPath;
    public static String stopCapturePath;
    public static String dockUpPath;
    public static String dockDownPath;
    public static String launcherPath;
    public static String shoutoutPath;
    public static String surveyPath;
    public static String walkthruPath;
    public static String smartWalkthruPath;
    public static String filterListPath;
    public static String filterListActivePath;
    public static String rateStarPath;
    public static String rateFillStarPath;
    public static String xClosePath;
    public static String splitOutlinedPath;
    public static String wtAutoStepPath;
    public static String wtCapturePendingStepPath;
    public static String wtPendingStepPath;
    public static String wtPopupStepPath;
    public static String wtRecaptureStepPath;
    public static String wtStepPath;
    public static String wtWaitforStepPath;
    public static String wtWdataStepPath;
    public static String gotoStepPath;
    public static String exitPreviewPath;
    public static String refreshPreviewPath;
    public static String languagePath;
    public static String previewAnotherPath;
    public static String pwmMorePath;
    public static String discardEditsPath;
    public static String saveEditsPath;
    public static String editWtPath;
    public static String previewWtPath;
    public static String appInfoPath;
    public static String exitPowermodePath;
    public static String capturePath;
    public static String capturedItemsPath;
    public static String previewPath;
    public static String simulatePath;
    public static String connectedLauncherPath;
    public static String connectedShoutoutPath;
    public static String connectedSurveyPath;
    public static String connectedSwtPath;
    public static String connectedWtPath;
    public static String connectedShoutoutBgPath;
    public static String connectedWtBgPath;
    public static String connectedSwtBgPath;
    public static String connectedSurveyBgPath;
    public static String connectedLauncherBgPath;
    public static String navigateModePath;
    public static String navigatePath;
    public static String navigatingPwmPath;
    public static String capturingPwmPath;
    /**
     * Static initializers run in textual order, so these two root fields must stay declared above
     * the static block; placed below it, they would still be null when the block runs and every
     * path would begin with the text "null". This root is used for every path from rateStarPath
     * on.
     */
    private static String altBaseUrl = ApiClient.getSdkAssetsUrl();
    /**
     * Root for the paths from brandLogoPath through filterListActivePath.
     */
    private static String baseUrl = ApiClient.getAssetsUrl();
    static {
        // No separator is inserted between a root and "android/" or a file name, so a root without
        // a trailing slash runs straight into the next segment. These first nine assets sit
        // directly under baseUrl with no platform or density folder, e.g. baseUrl +
        // "checkmark.png".
        brandLogoPath = baseUrl + "brand_logo.png";
        captureElementPath = baseUrl + "capture_element.png";
        previewIconPath = baseUrl + "preview_icon.png";
        simulateIconPath = baseUrl + "simulate_icon.png";
        checkmarkPath = baseUrl + "checkmark.png";
        airplaneBluePath = baseUrl + "airplane-blue.png";
        airplaneWhitePath = baseUrl + "airplane-white.png";
        arrowBackPath = baseUrl + "arrow-back.png";
        searchIconPath = baseUrl + "search-icon.png";
        // From here the shape is root + "android/" + density name + "/" + file; with density name
        // d, closePath becomes baseUrl + "android/" + d + "/close.png". getDensityName() is called
        // again for each field rather than once.
        brandLogoTitlePath = baseUrl + "android/" + ViewUtils.getDensityName() + "/brand_logo_title.png";
        closePath = baseUrl + "android/" + ViewUtils.getDensityName() + "/close.png";
        editPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/edit.png";
        infoPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/info.png";
        capturePlusPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/capture_plus.png";
        elementStatePath = baseUrl + "android/" + ViewUtils.getDensityName() + "/element_state.png";
        visiblePath = baseUrl + "android/" + ViewUtils.getDensityName() + "/visible.png";
        invisiblePath = baseUrl + "android/" + ViewUtils.getDensityName() + "/invisible.png";
        captureRegionMarkerPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/capture_region_marker.png";
        captureRegionExpandPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/capture_region_expand.png";
        captureRegionNarrowPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/capture_region_narrow.png";
        cancelWhitePath = baseUrl + "android/" + ViewUtils.getDensityName() + "/cancel_white.png";
        preciseIconActivePath = baseUrl + "android/" + ViewUtils.getDensityName() + "/precise_icon_active.png";
        preciseIconInactivePath = baseUrl + "android/" + ViewUtils.getDensityName() + "/precise_icon_inactive.png";
        captureRegionCancelPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/capture_region_cancel.png";
        captureRegionConfirmPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/capture_region_confirm.png";
        stopCapturePath = baseUrl + "android/" + ViewUtils.getDensityName() + "/stop_capture.png";
        dockUpPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/dock_up.png";
        dockDownPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/dock_down.png";
        launcherPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/launcher.png";
        shoutoutPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/shoutout.png";
        surveyPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/survey.png";
        walkthruPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/walkthru.png";
        smartWalkthruPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/smart_walkthru.png";
        filterListPath = baseUrl + "android/" + ViewUtils.getDensityName() + "/ic_filter_list.png";
        filterListActivePath = baseUrl + "android/" + ViewUtils.getDensityName() + "/ic_filter_list_active.png";
        // The two rating paths keep a literal %d, so they are format patterns rather than loadable
        // URLs until a number is put in, for example with String.format; formatting rateStarPath
        // with 3 makes it end in "/rate_3.png".
        rateStarPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/rate_%d.png";
        rateFillStarPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/rate_fill_%d.png";
        // The only altBaseUrl asset without the android and density folders; its file name starts
        // with a capital X.
        xClosePath = altBaseUrl + "Xclose.png";
        splitOutlinedPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/split_outlined.png";
        // The wt_* step icons, one file per step kind, all in the same density folder.
        wtAutoStepPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/wt_auto_step.png";
        wtCapturePendingStepPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/wt_capture_pending_step.png";
        wtPendingStepPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/wt_pending_step.png";
        wtPopupStepPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/wt_popup_step.png";
        wtRecaptureStepPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/wt_recapture_step.png";
        wtStepPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/wt_step.png";
        wtWaitforStepPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/wt_waitfor_step.png";
        wtWdataStepPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/wt_wdata_step.png";
        gotoStepPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/goto_step.png";
        exitPreviewPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/exit_preview.png";
        refreshPreviewPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/refresh_preview.png";
        languagePath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/language.png";
        previewAnotherPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/preview_another.png";
        pwmMorePath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/pwm_more.png";
        discardEditsPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/discard_edits.png";
        saveEditsPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/save_edits.png";
        editWtPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/edit_wt.png";
        previewWtPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/preview_wt.png";
        appInfoPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/app_info.png";
        exitPowermodePath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/exit_powermode.png";
        capturePath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/capture.png";
        capturedItemsPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/captured_items.png";
        previewPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/preview.png";
        simulatePath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/simulate.png";
        // Each connected_* icon has a matching *_bg file in the block that follows, for launcher,
        // shoutout, survey, swt and wt.
        connectedLauncherPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/connected_launcher.png";
        connectedShoutoutPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/connected_shoutout.png";
        connectedSurveyPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/connected_survey.png";
        connectedSwtPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/connected_swt.png";
        connectedWtPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/connected_wt.png";
        connectedShoutoutBgPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/connected_shoutout_bg.png";
        connectedWtBgPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/connected_wt_bg.png";
        connectedSwtBgPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/connected_swt_bg.png";
        connectedSurveyBgPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/connected_survey_bg.png";
        connectedLauncherBgPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/connected_launcher_bg.png";
        navigateModePath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/navigate_mode.png";
        navigatePath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/navigate.png";
        navigatingPwmPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/navigating_pwm.png";
        // Last assignment; a new asset needs both a field above and an assignment in this block,
        // or its field stays null.
        capturingPwmPath = altBaseUrl + "android/" + ViewUtils.getDensityName() + "/capturing_pwm.png";
    }

}
