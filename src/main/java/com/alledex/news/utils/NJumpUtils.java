/*
 * Turns a path string into a posted event. For each of four recognised paths it copies fields of
 * the given CIPModel into the matching event object and posts it through CEventUtils. The class is
 * registered with ARouter as a provider under its route path, so callers reach it by that path
 * instead of constructing it. An unknown path or a null model does nothing. Any exception thrown
 * while building or posting an event is caught and printed.
 */
package com.alledex.news.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CEventUtils;
import com.alledex.news.model.NChatEvent;
import com.alledex.news.model.NFriendEvent;
import com.alledex.news.model.NGiftResultEvent;
import com.alledex.news.model.NShowBottomChargeEvent;

/**
 * 集中跳转工具类
 */
@Route(path = "/news/utils/NJumpUtils")
public class NJumpUtils implements CJumpIProvider {
    /**
     * No setup is needed here; ARouter calls this once when it creates the provider.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void jump(FragmentActivity activity, String path, CIPModel cipModel) {
        try {
            if ("/news/e/chat".equals(path)) {
                if (cipModel != null) {
                    NChatEvent event = new NChatEvent();
                    event.setConversationId(cipModel.getEm_id());
                    event.setMessage(cipModel.getEmMessage());
                    CEventUtils.post(event);
                }
            } else if ("/news/e/friend".equals(path)) {
                if (cipModel != null) {
                    NFriendEvent event = new NFriendEvent();
                    // The same em_id field is used as the conversation id for chat and as the
                    // friend id here.
                    event.setFriendId(cipModel.getEm_id());
                    event.setState(cipModel.getFriend_type());
                    CEventUtils.post(event);
                }
            }else if("/news/e/gift".equals(path)){
                if(cipModel != null){
                    NGiftResultEvent event = new NGiftResultEvent();
                    event.setResult(cipModel.getGiftResult());
                    CEventUtils.post(event);
                }
            }else if("/news/e/charge".equals(path)){
                // Besides a null model, a null charge_show value also skips posting; the other
                // branches post whatever values the model holds, nulls included.
                if(cipModel != null && cipModel.getCharge_show() != null){
                    NShowBottomChargeEvent event = new NShowBottomChargeEvent();
                    event.showBottomCharge(cipModel.getCharge_show());
                    CEventUtils.post(event);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
