/*
 * Reply bean for the chapters of a course: a status and a list of TrainDetailCourseMLList items
 * from the entity.local package.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import java.util.List;

/**
 * Chapters of a training course.
 */
public class TrainDetailListResponse extends BaseResponseEntity {
	private int status;
	private List<com.evribex.entity.local.TrainDetailCourseMLList> data;

	public int getStatus() {
		return status;
	}

	public List<com.evribex.entity.local.TrainDetailCourseMLList> getData() {
		return data;
	}
}
