/*
 * Reuses the dismiss, toast and finish handling of the add callback, changing only the success and
 * failure texts.
 */
package cn.obterel.scard.activity;

/**
 * Reports the result of saving an edited fence; on success the map screen closes.
 */
class ElectronicFenceSaveCallback extends ElectronicFenceAddCallback {

    ElectronicFenceSaveCallback(ElectronicFenceMapActivity activity) {
        super(activity, "修改成功", "修改失败!");
    }
}
