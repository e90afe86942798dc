/*
 * Carries a job list and an int position in final fields, read back through getters. The list is
 * kept by reference, not copied.
 */
package com.dormedor.model;

import com.dormedor.network.model.jobs.Job;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class JobListEvent {
	public final ArrayList<Job> jobs;
	public final int index;

	/**
	 * A null list throws NullPointerException naming jobs. The index is stored unchecked, so it
	 * may be negative or past the list's end.
	 */
	public JobListEvent(ArrayList<Job> jobs, int index) {
		if (jobs != null) {
			this.jobs = jobs;
			this.index = index;
			return;
		}
		Intrinsics.throwJavaNpe("jobs");
		throw null;
	}

	public final int getIndex() {
		return this.index;
	}

	public final ArrayList<Job> getJobs() {
		return this.jobs;
	}
}
