/*
 * Integer codes 1 to 4 that name the share types as constants.
 */
package com.qualerix.businessmodel.entity;

public interface ShareType {

    int TYPE_WZ = 1;
    int TYPE_COMMISSIONI = 2;
    int TYPE_COMMANDER = 3;
    int TYPE_OBTAIN_PLACE_ASK_HELP = 4; // 请求对方帮助获取地点

}
