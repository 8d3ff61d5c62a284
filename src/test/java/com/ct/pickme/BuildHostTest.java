package com.ct.pickme;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.model.CUserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Build and host together: the app starts, ARouter finds the generated route tables and a
 * provider of the first commit is reached by its path.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildHostTest {

    @Test
    public void jsonServiceIsReachedByItsRouteAndRoundTripsAModel() {
        SerializationService json = (SerializationService) ARouter.getInstance().build("/service/json").navigation();
        CUserModel user = new CUserModel();
        user.setNickname("Ann");
        CUserModel back = json.json2Object(json.object2Json(user), CUserModel.class);
        assertEquals("Ann", back.getNickname());
    }
}
