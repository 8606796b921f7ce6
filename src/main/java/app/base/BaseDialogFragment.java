package app.base;

/**
 * The base of the dialogs that name it, RewardDialog, ThankYouDialog, LevelCompleteDialog and
 * DailyRewardDialog; they are shown the same way as every other dialog, see BaseDialog.
 */
public class BaseDialogFragment extends BaseDialog {
}
