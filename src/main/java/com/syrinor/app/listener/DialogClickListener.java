package com.syrinor.app.listener;

/**
 *
 * @describe: 弹窗消息处理机制
 * 自定义处理按键 事件 约定一个名称
 */
public abstract class DialogClickListener {

    public abstract void onClick(String buttonName, String id);//点击回调接口,业务拆分开写。

    /**
     * Empty by default, so subclasses overriding only onClick ignore cancels.
     */
    public void onCancelClick(String buttonName, String id) {}//默认为空,根据实际业务需要打开实现
}
