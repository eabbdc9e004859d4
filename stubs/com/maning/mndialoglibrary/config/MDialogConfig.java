// Stand-in for MNDialog (com.maning.mndialoglibrary.config.MDialogConfig): options of the progress dialog.
package com.maning.mndialoglibrary.config;

public class MDialogConfig {
    public boolean canceledOnTouchOutside;

    /**
     * Only this option exists here; MNDialog's builder has many more.
     */
    public static class Builder {
        private final MDialogConfig mConfig = new MDialogConfig();

        public Builder isCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mConfig.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MDialogConfig build() {
            return mConfig;
        }
    }
}
