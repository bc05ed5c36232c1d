package com.evribex.entity.local;

import java.io.Serializable;

/**
 * 加载更多页面的Modle
 */

public class TrainUpDataListViewEntity implements Serializable {

}
