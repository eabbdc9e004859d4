/*
 * Sends the account-deletion request when the user confirms in the dialog. It posts the delegate's
 * current content to "user/logout" through a signed build and hands the response to
 * DeleteSuccessCallback.
 */
package com.sylatix.love.delegates.setting

import com.renrivik.jo3.core.net.RestClient
import com.sylatix.love.widget.dialog.IDeleteAccountDialogListener

class DeleteDialogListener(val delegate: DeleteAccountDelegate): IDeleteAccountDialogListener{

    override fun onClick() {
        RestClient.builder()
            .url("user/logout")
            .loader(delegate.activity)
            .params("content", delegate.content)
            .success(DeleteSuccessCallback(this))
            .buildWithSig()
            .post()
    }

}
