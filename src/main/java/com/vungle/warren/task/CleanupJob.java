/*
 * Reconciles stored records with the entries under directories.e(). runJob lists the directory,
 * drops l records absent from repository.c0(), and collects into dirtyDirs the s() of c_2 entries
 * it keeps. It then passes c_2 entries whose s() is not in that set, and not marked y() == 2, to
 * repository.t. Finally it deletes every file whose name is not in the set. The set must be
 * complete before either deletion pass reads it, which is why the passes run in this order.
 */
package com.vungle.warren.task;

import android.os.Bundle;
import android.util.Log;

import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.b_2;
import com.vungle.warren.database.c_2;
import com.vungle.warren.database.l;
import com.vungle.warren.k0.d.a_2;
import com.vungle.warren.k0.e;
import com.vungle.warren.k0.j;
import com.vungle.warren.task.h;
import com.vungle.warren.utility.i;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CleanupJob implements Job {

    static final String TAG = "com.vungle.warren.l0.c";

    private final e directories;

    private final j repository;

    private final b_2 manager;

    /**
     * The constructor is package-private. runJob null-checks directories and repository but not
     * manager.
     */
    CleanupJob(e directories,
               j repository,
               b_2 manager) {
        this.directories = directories;
        this.repository = repository;
        this.manager = manager;
    }

    /**
     * Create a JobRequest of CleanupJob with priority 0.
     *
     * @return JobRequest
     */
    public static JobRequest createJob() {
        JobRequest jobRequest = new JobRequest(TAG);
        jobRequest.setPriority(0).setPeriodic(true);
        return jobRequest;
    }

    @Override
    public int runJob(Bundle data, h queue) {
        if (directories == null || repository == null) {
            return 1;
        }

        Log.d(TAG, StringDecryptor.decrypt(""));

        // The directory goes to i.d before listFiles reads its contents.
        i.d(directories.e());

        // listFiles can return null when the path is not a readable directory; the file pass below
        // skips that case.
        File[] assetDir = directories.e().listFiles();
        Set<String> dirtyDirs;

        List<l> allAdRecords = repository.U(l.class).get();

        // With no l records, the job returns 0 before either deletion pass, so no files or c_2
        // entries are touched.
        if (allAdRecords == null || allAdRecords.size() == 0) {
            return 0;
        }

        Collection<l> validAdModels = repository.c0().get();

        dirtyDirs = new HashSet<>();

        try {
            for (l adModel: allAdRecords) {

                // Delete the record when it is not among the valid ones.
                if (validAdModels != null && !validAdModels.isEmpty() && !validAdModels.contains(adModel)) {


                    Log.d(TAG, String.format(Locale.ENGLISH,
                            StringDecryptor.decrypt(""),
                            adModel.d()));

                    repository.r(adModel);
                    continue;
                }

                // The ids come from repository.z keyed by adModel.d(); a null list skips this
                // record.
                List<String> validAdIds = repository.z(adModel.d()).get();

                if (validAdIds != null) {
                    for (String adId: validAdIds) {

                        c_2 ad
                                = repository.S(adId, c_2.class).get();

                        if (ad != null) {

                            // Delete an expired ad.
                            if (ad.r() <= System.currentTimeMillis() && ad.y() != 2) {
                                repository.t(adId);
                                manager.e0(adModel, adModel.b(), 1000);
                            } else {
                                // Stores ad.s(), not adId, so the directory check later matches on
                                // s().
                                dirtyDirs.add(ad.s());
                                Log.w(TAG, StringDecryptor.decrypt("") + adId + StringDecryptor.decrypt("") + adModel.d());
                            }
                        }
                    }
                }
            }

            // delete ads that are neither ready nor kept above
            List<c_2> allAds = repository.U(c_2.class).get();

            if (allAds != null) {
                for (c_2 ad : allAds) {
                    // Every entry with y() == 2 is kept and added to the set, even if the first
                    // pass never saw it.
                    if (ad.y() == 2) {
                        dirtyDirs.add(ad.s());
                        Log.d(TAG, StringDecryptor.decrypt("") + ad.s());
                    } else if (!dirtyDirs.contains(ad.s())) {
                        Log.e(TAG, StringDecryptor.decrypt("") + ad.s());
                        repository.t(ad.s());
                    }
                }
            }

            if (assetDir != null) {

                for (File file : assetDir) {
                    // A file survives only if its name equals some collected s() value.
                    if (!dirtyDirs.contains(file.getName())) {
                        Log.v(TAG, String.format(Locale.ENGLISH,
                                StringDecryptor.decrypt(""), file.getName()));

                        i.b(file);
                    }
                }
            }

        } catch (a_2 e) {
            // A database failure returns 1 without logging, and deletions already done stay done.
            return 1;
        } catch (IOException e) {
            Log.e(TAG, StringDecryptor.decrypt(""), e);
            return 1;
        }

        return 0;
    }
}
