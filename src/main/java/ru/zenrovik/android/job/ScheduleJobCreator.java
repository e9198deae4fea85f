/*
 * Maps the tag stored in each android-job request to a new job instance, so due requests from
 * OnAirScheduleJob and MatchScheduleJob can run.
 */
package ru.zenrovik.android.job;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;

public class ScheduleJobCreator implements JobCreator {
    @Nullable
    @Override
    public Job create(@NonNull String tag) {

        // Any other tag yields null, which the library takes as no job for that request.
        switch (tag) {
            case OnAirScheduleJob.TAG:
                return new OnAirScheduleJob();

            case MatchScheduleJob.TAG:
                return new MatchScheduleJob();


            default:
                return null;
        }
    }

    public static final class AddReceiver extends AddJobCreatorReceiver {
        @Override
        protected void addJobCreator(@NonNull Context context, @NonNull JobManager manager) {

        }
    }
}
