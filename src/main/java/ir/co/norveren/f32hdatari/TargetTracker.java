/*
 * Aims a moving shot at one of the game's targets by reading and writing fields of a shared
 * ShotHandler on every run. Each run steps the shot, schedules the next run, and then does one of
 * two things. It either searches the target list by horizontal overlap, or, once a target is
 * locked, compares the shot's top with that target's top. In the search, one to three targets keep
 * the last match, and four to ten keep the nearest target above. Results leave the class only
 * through the handler's slot, fired and game.selected fields and through empty message 0. The
 * target list must keep its size and order while fired is true, because later ticks read
 * targets.get(slot).
 */
package ir.co.norveren.f32hdatari;

import android.util.Log;

/**
 * This runs once per tick and moves the shot forward, then checks the sprite against the target
 * list. Until gameHandler.fired is set, each tick looks for a target whose horizontal span covers
 * the sprite. It records that target's index in gameHandler.slot. After that it only waits for the
 * sprite's top to pass above the chosen target's top. It then records the choice in game.selected
 * and queues message 0.
 */
final class TargetTracker implements Runnable {
    /**
     * The one object through which this runnable reaches the game, the shot view, the run queue
     * and the result fields; being final, it is never replaced after construction.
     */
    final ShotHandler gameHandler;

    /**
     * This class keeps no state of its own beyond the handler. Everything it reads and writes
     * (targets, sprite, slot, fired, selected) lives on gameHandler, so the same instance can be
     * posted again and again.
     */
    TargetTracker(ShotHandler gameHandler) {
        // The constructor only stores the handler and posts nothing, so no tick runs until
        // something posts this instance for the first time.
        this.gameHandler = gameHandler;
    }

    /**
     * Every later run is posted through gameHandler, so after the first one all ticks run on that
     * handler's thread, one at a time; the fields shared with the handler are read and written
     * without locks.
     */
    @Override
    public final void run() {
        // The shot is stepped first, so every test below sees the positions after this tick's step
        // rather than the previous one.
        gameHandler.advance();
        // The runnable reposts itself before any check, so the next tick is queued even on a tick
        // that reports a hit. The 15 ms is a minimum delay before the next run, not a fixed rate.
        gameHandler.postDelayed(this, 15);
        // Reading targets here needs game and its list to be non-null from the first tick on, or
        // the size call throws before any check is made.
        Log.i("elistsize", "" + gameHandler.game.targets.size());
        // The array has one entry per target and is created fresh every tick, so every entry
        // starts at 0. A 0 means "not a candidate". Only the four-to-nine target branches write to
        // it. In the one-to-three target branches it is allocated and never read.
        int taregetsdis[] = new int[gameHandler.game.targets.size()];
        // fired splits each tick into searching for a target (this branch) and tracking the
        // already chosen target (the else branch). Nothing in this method moves from tracking back
        // to searching.
        if (!gameHandler.fired) {
            // targetsnum only picks the switch branch; the array keeps the real list size. A count
            // of 0 or more than 10 matches no case. In that case nothing is checked, slot is
            // untouched and fired stays false for this tick.
            int targetsnum = gameHandler.game.targets.size();
            // Ten targets fall through to the nine-target branch, so the target at index 9 is
            // never tested. The array above still has ten entries. Its last entry stays 0, so the
            // tenth target can never become slot.
            if (targetsnum == 10) {
                targetsnum = 9;
            }
            // From four targets on, the nearest target above the sprite
            // (smallest positive distance) is selected.
            switch (targetsnum) {
                // With one to three targets only horizontal overlap matters. No distance is
                // recorded, and whether the target is above or below the sprite is ignored.
                case 1:
                    // The sprite counts as over a target when two strict conditions hold. Its left
                    // edge must be past target.left minus 0.7 sprite widths. Its right edge must
                    // be short of target.right plus 0.7 sprite widths. Example: a sprite 100 wide
                    // and a target spanning 200..300 need left > 130 and right < 370. For a sprite
                    // whose right edge is left + 100, that puts its left edge in (130, 270).
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(0).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(0).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        // slot and fired are set together. Once fired is true, the else branch of
                        // run reads targets.get(slot) on every tick. slot must therefore stay a
                        // valid index for as long as fired stays true.
                        gameHandler.slot = 0;
                        gameHandler.fired = true;
                    }
                    // Without this break, control would fall into case 2 and call get(1) on a
                    // one-entry list, which throws.
                    break;
                // The checks run in index order and each match overwrites slot. When the sprite
                // covers more than one target, the highest matching index wins, regardless of how
                // far away each target is vertically.
                case 2:
                    // Both tests in this case always run, with no else between them, so a match on
                    // target 0 never stops target 1 from being tested.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(0).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(0).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        // This value is provisional: a match on target 1 further down in the same
                        // tick replaces it.
                        gameHandler.slot = 0;
                        gameHandler.fired = true;
                    }

                    // Example: if the sprite's span passes both tests, slot ends at 1 even when
                    // target 0 is nearer vertically; if only target 0 passes, slot stays 0.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(1).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(1).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        // Setting fired a second time is harmless, since the flag is only ever set
                        // to true in this case.
                        gameHandler.slot = 1;
                        gameHandler.fired = true;
                    }
                    // Cases 1 to 3 read only indices below the case number, which equals the list
                    // size, so get stays in range here.
                    break;

                // The same overwrite rule applies: the last matching index among 0..2 is kept in
                // slot.
                case 3:
                    // Example for three targets: a sprite over targets 0 and 2 but not 1 ends with
                    // slot 2, because the index-2 test runs last.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(0).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(0).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.slot = 0;
                        gameHandler.fired = true;
                    }

                    // The result of the index-0 test does not affect this one; each test compares
                    // the same sprite edges with a different target's span.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(1).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(1).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.slot = 1;
                        gameHandler.fired = true;
                    }
                    // This last test decides the case whenever it matches, because nothing after
                    // it can overwrite slot.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(2).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(2).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.slot = 2;
                        gameHandler.fired = true;
                    }
                    // Without this break, control would fall into case 4 and call get(3) on a
                    // three-entry list.
                    break;

                // From four targets on, a horizontal match only records a distance. The slot is
                // chosen after every target has been checked. fired is set on any horizontal match
                // and may be cleared again below, in the same tick, if no recorded distance is
                // positive.
                case 4:
                    // The sprite's edges come from its view and are relative to its parent, while
                    // the targets' edges are plain stored numbers, so both must use the same
                    // parent coordinates for these tests to mean anything.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(0).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(0).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        // This early fired only tells the selection step below that at least one
                        // target overlapped; it is not yet a lock on any target.
                        gameHandler.fired = true;
                        // The logged value is the same difference stored in the array just below,
                        // tagged with the index, for tracing which targets overlapped on a tick.
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(0).top)
                                + "k0");
                        // The distance is the sprite's top minus the target's top. In view
                        // coordinates y grows downward, so a positive value means the target's top
                        // lies above the sprite's top. Example: sprite top 900 and target top 400
                        // give 500. A target whose top is exactly level with the sprite's gives 0.
                        // That cannot be told apart from "no horizontal overlap", so such a target
                        // is never chosen.
                        taregetsdis[0] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(0).top;
                    } else {
                        // A miss stores 0, which is the same value as an overlapping target whose
                        // top is exactly level with the sprite's, so the selection skips both
                        // alike.
                        taregetsdis[0] = 0;
                    }
                    // Nothing between these checks moves the sprite, so all four tests use the
                    // single position left by this tick's advance call.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(1).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(1).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        // Any one of the four overlap tests is enough to turn fired on; the
                        // selection step decides afterward whether it stays on.
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(1).top)
                                + "k1");
                        // Example: sprite top 900 and target 1 top 950 store -50; the target
                        // overlaps horizontally but lies below the sprite's top, so the selection
                        // never picks it.
                        taregetsdis[1] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(1).top;
                    } else {
                        taregetsdis[1] = 0;
                    }
                    // The int edges are widened to float for these comparisons, so 0.7 of an odd
                    // width keeps its fraction: a width of 75 gives a margin of about 52.5.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(2).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(2).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(2).top)
                                + "k2");
                        // A stored distance can be as large as the vertical gap between the sprite
                        // and the target, with no cap, so later comparisons work on raw pixel
                        // differences.
                        taregetsdis[2] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(2).top;
                    } else {
                        taregetsdis[2] = 0;
                    }
                    // Index 3 is the last index this case reads, matching the four-entry array
                    // created at the top of run for a four-entry list.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(3).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(3).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(3).top)
                                + "k3");
                        // After this line every array entry has been written on this tick, so the
                        // selection below never sees a value left from an earlier tick.
                        taregetsdis[3] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(3).top;
                    } else {
                        taregetsdis[3] = 0;
                    }
                    // Logs part of the distance table before the selection changes anything.
                    Log.i("kon", "taregetsdis4  " + taregetsdis[0] + " "
                            + taregetsdis[1] + " " + taregetsdis[1] + " "
                            + taregetsdis[3]);
                    // fired was false on entry to this branch, so it is true here only because one
                    // of the overlap checks above matched on this tick.
                    if (gameHandler.fired) {
                        // The start value is negative only while app.screenHeight is positive.
                        // That is what lets the checks below tell "no positive distance found"
                        // apart from index 0. If app.screenHeight were 0 the start value would be
                        // 0, which passes the ">= 0" tests and selects index 0.
                        int konminindex = -app.screenHeight;
                        // Logs the negative start value, so the trace shows whether a positive
                        // distance later replaced it.
                        Log.i("konminindex1", konminindex + "");
                        // The first pass finds the first strictly positive distance. Its two
                        // conditions together reduce to distance > 0. Non-overlapping targets (0)
                        // and targets whose top is level with or below the sprite's top are
                        // skipped. break stops at that first positive entry so the next pass can
                        // compare from there.
                        for (int i = 0; i < taregetsdis.length; i++) {
                            if (taregetsdis[i] != 0 & taregetsdis[i] > 0) {

                                // Logs the index of the first positive distance found by this
                                // pass.
                                Log.i("konminindex1", i + "");
                                // The first positive index replaces the negative start value,
                                // which marks that a candidate exists for the next pass.
                                konminindex = i;
                                break;
                            }
                        }
                        // Logs the result of the first pass: a negative value means no positive
                        // distance was found.
                        Log.i("konminindex1", konminindex + "");
                        // A negative value here skips the refinement pass and carries through to
                        // the final test, where it clears fired.
                        if (konminindex >= 0) {
                            // This second pass keeps the smallest positive distance after the
                            // first one found. The comparison is strict, so when two distances are
                            // equal the lower index stays. Example: distances {0, 120, -30, 80}
                            // give index 1 from the first pass, then index 3 because 80 < 120, so
                            // slot becomes 3. The target at index 2 is never a candidate because
                            // its distance is negative.
                            for (int j = konminindex + 1; j < taregetsdis.length; j++) {
                                // Here taregetsdis[konminindex] is always a valid, positive entry,
                                // because konminindex starts at a positive-distance index and only
                                // ever moves to another one. The two sides of & are plain
                                // comparisons with no side effects, so & gives the same result as
                                // && here.
                                if (taregetsdis[j] > 0
                                        & taregetsdis[j] < taregetsdis[konminindex]) {
                                    // Only a strictly smaller positive distance moves the choice.
                                    // A 0 or a negative distance after the current best can never
                                    // replace it.
                                    konminindex = j;
                                }
                                // Logs the current best index after each comparison, including
                                // comparisons that leave it unchanged.
                                Log.i("konminindexloop", konminindex + "");
                            }
                        }
                        // If every overlapping target has a distance of 0 or less, the match is
                        // dropped. fired goes back to false, and slot keeps whatever value it had
                        // before. The search then runs again on the next tick with fresh
                        // distances.
                        if (konminindex >= 0) {
                            // slot is written only when a positive distance was found, so in the
                            // four-plus-target branches the chosen target's top was above the
                            // sprite's top when it was picked.
                            gameHandler.slot = konminindex;
                        } else {
                            // Because fired is false again, the else branch of run is not entered
                            // on the next tick, so the unchanged slot is never read as a choice.
                            gameHandler.fired = false;
                        }
                    }

                    // Logs whether a target is still locked after selection, together with part of
                    // the distance table.
                    Log.i("kon2", gameHandler.fired + "taregetsdis4  "
                            + taregetsdis[0] + " " + taregetsdis[1] + " "
                            + taregetsdis[1] + " " + taregetsdis[3]);
                    // slot is logged even when fired has just been cleared, so the logged value
                    // may be a leftover from an earlier search.
                    Log.i("konseltarget", gameHandler.slot + "");
                    // With four or more targets this check runs on every unfired tick, whether or
                    // not a target was chosen above. Message 0 is queued once the sprite's top is
                    // at 1 or less. Because the runnable reposts itself, the message is queued
                    // again on each tick while that holds and fired is false. The one-to-three
                    // target branches have no such check.
                    if (gameHandler.sprite.getTop() <= 1) {
                        gameHandler.sendEmptyMessage(0);
                    }
                    // Without this break, control would fall into case 5 and call get(4) on a
                    // four-entry list, which throws.
                    break;

                // This is the same scan and selection as the four-target branch, over indices
                // 0..4. The smallest positive distance wins, ties go to the lower index, and if no
                // distance is positive fired is cleared.
                case 5:
                    // Case 5 repeats the independent per-target checks, so any subset of targets 0
                    // to 4 can end up with a recorded distance on one tick.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(0).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(0).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        // As in case 4, this early fired only signals that the selection below has
                        // at least one overlapping target to consider.
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(0).top)
                                + "k0");
                        // Example: sprite top 700 and target 0 top 650 store 50; if no later entry
                        // is both positive and smaller, slot becomes 0.
                        taregetsdis[0] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(0).top;
                    } else {
                        // Storing 0 marks this target as not a candidate for this tick's
                        // selection.
                        taregetsdis[0] = 0;
                    }
                    // Targets may overlap each other horizontally; if the sprite covers both
                    // spans, both record a distance and only the vertical gap separates them.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(1).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(1).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(1).top)
                                + "k1");
                        // The sign of this difference decides candidacy: positive means target 1's
                        // top is above the sprite's top, and 0 or negative means it is not a
                        // candidate.
                        taregetsdis[1] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(1).top;
                    } else {
                        taregetsdis[1] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(2).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(2).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(2).top)
                                + "k2");
                        // Example: sprite top 700 and target 2 top 450 store 250.
                        taregetsdis[2] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(2).top;
                    } else {
                        taregetsdis[2] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(3).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(3).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(3).top)
                                + "k3");
                        taregetsdis[3] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(3).top;
                    } else {
                        taregetsdis[3] = 0;
                    }
                    // Target 4 is the highest index this case reads, and the array also has
                    // exactly five entries here, so both loops below stay in bounds.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(4).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(4).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(4).top)
                                + "k3");
                        // Example: sprite top 700 and target 4 top 610 store 90, a smaller gap
                        // than target 2's 250.
                        taregetsdis[4] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(4).top;
                    } else {
                        taregetsdis[4] = 0;
                    }
                    // Logs part of the distance table before the selection changes anything.
                    Log.i("kon", "taregetsdis5  " + taregetsdis[0] + " "
                            + taregetsdis[1] + " " + taregetsdis[1] + " "
                            + taregetsdis[3]);
                    // fired was false on entry, so this test is true only if one of the five
                    // overlap checks matched on this tick.
                    if (gameHandler.fired) {
                        // This is the same negative start value as in case 4; it stays negative
                        // only when no stored distance is above 0.
                        int konminindex = -app.screenHeight;
                        Log.i("konminindex1", konminindex + "");
                        // Example: with distances {0, 0, 250, 0, 90}, this pass stops at index 2,
                        // the first positive entry.
                        for (int i = 0; i < taregetsdis.length; i++) {
                            if (taregetsdis[i] != 0 & taregetsdis[i] > 0) {

                                Log.i("konminindex1", i + "");
                                konminindex = i;
                                break;
                            }
                        }
                        Log.i("konminindex1", konminindex + "");
                        // In the example the first pass gave 2, so this test passes and the
                        // refinement runs from index 3.
                        if (konminindex >= 0) {
                            // Continuing the example: j=3 holds 0 and is skipped, and j=4 holds
                            // 90, which is below 250, so the choice moves to 4.
                            for (int j = konminindex + 1; j < taregetsdis.length; j++) {
                                // A zero or negative entry fails the first comparison, so it can
                                // never replace a positive best, even though it is numerically
                                // smaller.
                                if (taregetsdis[j] > 0
                                        & taregetsdis[j] < taregetsdis[konminindex]) {
                                    konminindex = j;
                                }
                                Log.i("konminindexloop", konminindex + "");
                            }
                        }
                        // After the refinement, konminindex is either a valid index with a
                        // positive distance or the untouched negative start value; no other values
                        // reach this test.
                        if (konminindex >= 0) {
                            // In the example slot becomes 4, and from the next tick the tracking
                            // branch waits for the sprite's top to pass above target 4's top.
                            gameHandler.slot = konminindex;
                        } else {
                            // Clearing fired makes the next tick search again with freshly
                            // computed distances.
                            gameHandler.fired = false;
                        }
                    }

                    // Logs the locked state after selection, together with part of the distance
                    // table.
                    Log.i("kon2", gameHandler.fired + "taregetsdis5  "
                            + taregetsdis[0] + " " + taregetsdis[1] + " "
                            + taregetsdis[1] + " " + taregetsdis[3]);
                    // Logs slot even when nothing was chosen, so the value may be left over from
                    // an earlier search.
                    Log.i("konseltarget", gameHandler.slot + "");
                    // This check runs after the selection, so on a tick that both picks a target
                    // and has the sprite's top at 1 or less, message 0 is sent while fired is
                    // already true.
                    if (gameHandler.sprite.getTop() <= 1) {
                        gameHandler.sendEmptyMessage(0);
                    }
                    // Without this break, case 6 would run next and call get(5) on a five-entry
                    // list.
                    break;

                // This is the same scan and selection as the four-target branch, over indices
                // 0..5.
                case 6:
                    // Case 6 scans targets 0 to 5 in the same way; the array has six entries, one
                    // per target.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(0).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(0).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        // fired may be set and then cleared again within this tick; only its value
                        // after the selection step matters to the next tick.
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(0).top)
                                + "k0");
                        // Example: sprite top 500 and target 0 top 540 store -40, because the
                        // target overlaps horizontally but sits below the sprite's top.
                        taregetsdis[0] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(0).top;
                    } else {
                        // A miss stores 0, which the selection treats the same as a level target.
                        taregetsdis[0] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(1).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(1).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(1).top)
                                + "k1");
                        taregetsdis[1] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(1).top;
                    } else {
                        taregetsdis[1] = 0;
                    }
                    // The same 0.7-width margin applies on both sides, so a target's accepted band
                    // is its own width plus 1.4 sprite widths, minus the sprite's own width.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(2).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(2).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(2).top)
                                + "k2");
                        taregetsdis[2] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(2).top;
                    } else {
                        taregetsdis[2] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(3).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(3).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(3).top)
                                + "k3");
                        taregetsdis[3] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(3).top;
                    } else {
                        taregetsdis[3] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(4).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(4).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(4).top)
                                + "k3");
                        taregetsdis[4] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(4).top;
                    } else {
                        taregetsdis[4] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(5).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(5).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        // Index 5 is the last target this case reads.
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(5).top)
                                + "k3");
                        taregetsdis[5] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(5).top;
                    } else {
                        taregetsdis[5] = 0;
                    }
                    // Logs part of the distance table before selection.
                    Log.i("kon", "taregetsdis6  " + taregetsdis[0] + " "
                            + taregetsdis[1] + " " + taregetsdis[1] + " "
                            + taregetsdis[3]);
                    // This is true only if at least one of the six overlap checks matched on this
                    // tick.
                    if (gameHandler.fired) {
                        // The start value must stay negative for the tests below to detect an
                        // empty result; this rests on app.screenHeight being positive.
                        int konminindex = -app.screenHeight;
                        Log.i("konminindex1", konminindex + "");
                        // With the example {-40, 0, 0, 0, 0, 0}, no entry passes, so the loop ends
                        // with the negative start value untouched.
                        for (int i = 0; i < taregetsdis.length; i++) {
                            if (taregetsdis[i] != 0 & taregetsdis[i] > 0) {

                                Log.i("konminindex1", i + "");
                                konminindex = i;
                                break;
                            }
                        }
                        Log.i("konminindex1", konminindex + "");
                        // In the example this test fails, so the refinement loop is skipped
                        // entirely.
                        if (konminindex >= 0) {
                            // When this loop does run, it starts one past the first positive
                            // entry, because entries before it are already known not to be
                            // positive.
                            for (int j = konminindex + 1; j < taregetsdis.length; j++) {
                                if (taregetsdis[j] > 0
                                        & taregetsdis[j] < taregetsdis[konminindex]) {
                                    konminindex = j;
                                }
                                Log.i("konminindexloop", konminindex + "");
                            }
                        }
                        // In the example this test fails as well, so slot is not written on this
                        // tick.
                        if (konminindex >= 0) {
                            gameHandler.slot = konminindex;
                        } else {
                            // In the example this branch runs: fired goes back to false and slot
                            // keeps its earlier value, so the next tick searches again.
                            gameHandler.fired = false;
                        }
                    }

                    Log.i("kon2", gameHandler.fired + "taregetsdis6  "
                            + taregetsdis[0] + " " + taregetsdis[1] + " "
                            + taregetsdis[1] + " " + taregetsdis[3]);
                    // The logged slot may be stale whenever this tick ended with fired false.
                    Log.i("konseltarget", gameHandler.slot + "");
                    // Even when the selection found nothing, a sprite whose top is at 1 or less
                    // still causes message 0 to be queued.
                    if (gameHandler.sprite.getTop() <= 1) {
                        gameHandler.sendEmptyMessage(0);
                    }
                    // Without this break, case 7 would run and call get(6) on a six-entry list.
                    break;

                // This is the same scan and selection as the four-target branch, over indices
                // 0..6.
                case 7:
                    // Case 7 scans targets 0 to 6 in the same way, with a seven-entry array.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(0).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(0).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(0).top)
                                + "k0");
                        // Example for a tie: sprite top 600 and target 0 top 600 store 0, so
                        // target 0 is skipped even though it overlaps.
                        taregetsdis[0] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(0).top;
                    } else {
                        taregetsdis[0] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(1).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(1).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(1).top)
                                + "k1");
                        // Continuing the tie example: target 1 top 540 stores 60.
                        taregetsdis[1] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(1).top;
                    } else {
                        taregetsdis[1] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(2).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(2).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(2).top)
                                + "k2");
                        taregetsdis[2] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(2).top;
                    } else {
                        taregetsdis[2] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(3).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(3).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(3).top)
                                + "k3");
                        // Continuing the tie example: target 3 top 540 also stores 60, the same
                        // distance as target 1.
                        taregetsdis[3] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(3).top;
                    } else {
                        taregetsdis[3] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(4).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(4).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(4).top)
                                + "k3");
                        taregetsdis[4] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(4).top;
                    } else {
                        taregetsdis[4] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(5).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(5).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(5).top)
                                + "k3");
                        taregetsdis[5] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(5).top;
                    } else {
                        taregetsdis[5] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(6).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(6).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(6).top)
                                + "k3");
                        // Index 6 is the last target this case reads.
                        taregetsdis[6] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(6).top;
                    } else {
                        taregetsdis[6] = 0;
                    }
                    // Logs part of the distance table before selection.
                    Log.i("kon", "taregetsdis7  " + taregetsdis[0] + " "
                            + taregetsdis[1] + " " + taregetsdis[1] + " "
                            + taregetsdis[3]);
                    // At this point any overlapping target has already turned fired on, even one
                    // whose stored distance is 0 or negative.
                    if (gameHandler.fired) {
                        int konminindex = -app.screenHeight;
                        Log.i("konminindex1", konminindex + "");
                        // With the tie example {0, 60, 0, 60, 0, 0, 0}, this pass stops at index
                        // 1.
                        for (int i = 0; i < taregetsdis.length; i++) {
                            if (taregetsdis[i] != 0 & taregetsdis[i] > 0) {

                                Log.i("konminindex1", i + "");
                                konminindex = i;
                                break;
                            }
                        }
                        Log.i("konminindex1", konminindex + "");
                        if (konminindex >= 0) {
                            // Continuing the tie example, the refinement visits indices 2 to 6.
                            for (int j = konminindex + 1; j < taregetsdis.length; j++) {
                                // At j=3 the entry 60 is not strictly below 60, so index 1 is
                                // kept; a tie always leaves the lower index.
                                if (taregetsdis[j] > 0
                                        & taregetsdis[j] < taregetsdis[konminindex]) {
                                    konminindex = j;
                                }
                                Log.i("konminindexloop", konminindex + "");
                            }
                        }
                        if (konminindex >= 0) {
                            // In the tie example slot becomes 1.
                            gameHandler.slot = konminindex;
                        } else {
                            gameHandler.fired = false;
                        }
                    }

                    Log.i("kon2", gameHandler.fired + "taregetsdis7  "
                            + taregetsdis[0] + " " + taregetsdis[1] + " "
                            + taregetsdis[1] + " " + taregetsdis[3]);
                    Log.i("konseltarget", gameHandler.slot + "");
                    // As in the other four-plus branches, this queues message 0 on every unfired
                    // tick while the sprite's top is at 1 or less.
                    if (gameHandler.sprite.getTop() <= 1) {
                        gameHandler.sendEmptyMessage(0);
                    }
                    // Without this break, case 8 would run and call get(7) on a seven-entry list.
                    break;

                // This is the same scan and selection as the four-target branch, over indices
                // 0..7.
                case 8:
                    // Case 8 scans targets 0 to 7 in the same way, with an eight-entry array.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(0).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(0).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        // fired records only that some overlap exists; which target it concerns is
                        // settled after all eight checks.
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(0).top)
                                + "k0");
                        // A stored distance is an int difference of two view or stored
                        // coordinates, so it is in the same pixel units as the tops it came from.
                        taregetsdis[0] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(0).top;
                    } else {
                        taregetsdis[0] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(1).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(1).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(1).top)
                                + "k1");
                        taregetsdis[1] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(1).top;
                    } else {
                        taregetsdis[1] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(2).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(2).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(2).top)
                                + "k2");
                        taregetsdis[2] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(2).top;
                    } else {
                        taregetsdis[2] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(3).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(3).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(3).top)
                                + "k3");
                        taregetsdis[3] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(3).top;
                    } else {
                        taregetsdis[3] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(4).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(4).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(4).top)
                                + "k3");
                        taregetsdis[4] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(4).top;
                    } else {
                        taregetsdis[4] = 0;
                    }
                    // Example: a sprite 80 wide and target 5 spanning 400 to 520 pass this test
                    // only with left above 344 and right below 576.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(5).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(5).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(5).top)
                                + "k3");
                        // If target 5 passed the example test above, its stored distance depends
                        // only on the two tops, not on how well the spans line up.
                        taregetsdis[5] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(5).top;
                    } else {
                        taregetsdis[5] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(6).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(6).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(6).top)
                                + "k3");
                        taregetsdis[6] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(6).top;
                    } else {
                        taregetsdis[6] = 0;
                    }
                    // Index 7 is the last target this case reads, so a list of at least eight
                    // entries is required here.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(7).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(7).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(7).top)
                                + "k3");
                        // Example: sprite top 800 and target 7 top 200 store 600, a distant target
                        // that loses to any nearer positive entry.
                        taregetsdis[7] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(7).top;
                    } else {
                        taregetsdis[7] = 0;
                    }
                    // Logs the distance table before selection.
                    Log.i("kon", "taregetsdis8  " + taregetsdis[0] + " "
                            + taregetsdis[1] + " " + taregetsdis[1] + " "
                            + taregetsdis[3] + "  " + taregetsdis[4] + " "
                            + taregetsdis[5] + " " + taregetsdis[6] + " "
                            + taregetsdis[7]);
                    // fired was false on entry, so only an overlap found on this tick can make
                    // this true.
                    if (gameHandler.fired) {
                        // The start value is negative only while app.screenHeight is positive.
                        int konminindex = -app.screenHeight;
                        Log.i("konminindex1", konminindex + "");
                        // The pass stops at the first positive entry; entries before it hold 0 or
                        // negative values.
                        for (int i = 0; i < taregetsdis.length; i++) {
                            if (taregetsdis[i] != 0 & taregetsdis[i] > 0) {

                                Log.i("konminindex1", i + "");
                                konminindex = i;
                                break;
                            }
                        }
                        Log.i("konminindex1", konminindex + "");
                        if (konminindex >= 0) {
                            // The best index only moves forward and only to a strictly smaller
                            // positive distance, so the final choice is the lowest index holding
                            // the minimum positive value.
                            for (int j = konminindex + 1; j < taregetsdis.length; j++) {
                                if (taregetsdis[j] > 0
                                        & taregetsdis[j] < taregetsdis[konminindex]) {
                                    konminindex = j;
                                }
                                Log.i("konminindexloop", konminindex + "");
                            }
                        }
                        // This is reached with a valid index exactly when some overlapping
                        // target's top was above the sprite's top.
                        if (konminindex >= 0) {
                            // slot now points at a target whose top is above the sprite's, so the
                            // tracking branch does not fire on the next tick until the sprite's
                            // top rises past it.
                            gameHandler.slot = konminindex;
                        } else {
                            // With no positive entry, the lock is dropped and the previous slot
                            // stays untouched.
                            gameHandler.fired = false;
                        }
                    }
                    // Logs the locked state after selection, together with part of the table.
                    Log.i("kon2", gameHandler.fired + "taregetsdis8  "
                            + taregetsdis[0] + " " + taregetsdis[1] + " "
                            + taregetsdis[1] + " " + taregetsdis[3]);
                    Log.i("konseltarget", gameHandler.slot + "");

                    // This runs even when fired was just set, so a tick that selects a target at
                    // the screen's edge can also queue message 0.
                    if (gameHandler.sprite.getTop() <= 1) {
                        gameHandler.sendEmptyMessage(0);
                    }
                    // Without this break, case 9 would run and call get(8) on an eight-entry list.
                    break;
                // This is the same scan and selection as the four-target branch, over indices
                // 0..8. It is also the branch used for ten targets, where array entry 9 is left at
                // 0.
                case 9:
                    // Case 9 scans targets 0 to 8. With ten targets this same code runs, and the
                    // loops below then also visit array entry 9, which stays 0 and never wins.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(0).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(0).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        // As in the other four-plus branches, this early fired is provisional
                        // until the selection below has run.
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(0).top)
                                + "k0");
                        // Example: sprite top 640 and target 0 top 300 store 340.
                        taregetsdis[0] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(0).top;
                    } else {
                        taregetsdis[0] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(1).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(1).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(1).top)
                                + "k1");
                        taregetsdis[1] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(1).top;
                    } else {
                        taregetsdis[1] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(2).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(2).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(2).top)
                                + "k2");
                        taregetsdis[2] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(2).top;
                    } else {
                        taregetsdis[2] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(3).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(3).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(3).top)
                                + "k3");
                        taregetsdis[3] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(3).top;
                    } else {
                        taregetsdis[3] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(4).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(4).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(4).top)
                                + "k3");
                        taregetsdis[4] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(4).top;
                    } else {
                        taregetsdis[4] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(5).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(5).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(5).top)
                                + "k3");
                        taregetsdis[5] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(5).top;
                    } else {
                        taregetsdis[5] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(6).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(6).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(6).top)
                                + "k3");
                        taregetsdis[6] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(6).top;
                    } else {
                        taregetsdis[6] = 0;
                    }
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(7).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(7).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(7).top)
                                + "k3");
                        taregetsdis[7] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(7).top;
                    } else {
                        taregetsdis[7] = 0;
                    }
                    // Index 8 is the highest target any case reads, so a list of nine or ten
                    // entries needs at least nine elements here.
                    if (gameHandler.sprite.getLeft() > gameHandler.game.targets
                            .get(8).left - 0.7f * gameHandler.sprite.getWidth()
                            && gameHandler.sprite.getRight() < gameHandler.game.targets
                            .get(8).right + 0.7f
                            * gameHandler.sprite.getWidth()) {
                        gameHandler.fired = true;
                        Log.i("goals", (gameHandler.sprite.getTop() - gameHandler.game.targets
                                .get(8).top)
                                + "k3");
                        // Example: sprite top 640 and target 8 top 520 store 120, which would beat
                        // target 0's 340 from the earlier example.
                        taregetsdis[8] = gameHandler.sprite.getTop()
                                - gameHandler.game.targets.get(8).top;
                    } else {
                        taregetsdis[8] = 0;
                    }
                    // Logs all nine scanned entries before selection; with ten targets, entry 9 is
                    // not shown.
                    Log.i("kon", "taregetsdis9  " + taregetsdis[0] + " "
                            + taregetsdis[1] + " " + taregetsdis[2] + " "
                            + taregetsdis[3] + "  " + taregetsdis[4] + " "
                            + taregetsdis[5] + " " + taregetsdis[6] + " "
                            + taregetsdis[7] + " " + taregetsdis[8]);
                    // This is true only if one of the nine overlap checks matched on this tick.
                    if (gameHandler.fired) {
                        // The start value marks that no candidate has been found yet; the first
                        // pass replaces it with an index of 0 or more.
                        int konminindex = -app.screenHeight;
                        Log.i("konminindex1", konminindex + "");
                        // The loop runs over the whole array, which has ten entries when the list
                        // holds ten, so index 9 is visited but always skipped as 0.
                        for (int i = 0; i < taregetsdis.length; i++) {
                            if (taregetsdis[i] != 0 & taregetsdis[i] > 0) {

                                Log.i("konminindex1", i + "");
                                konminindex = i;
                                break;
                            }
                        }
                        Log.i("konminindex1", konminindex + "");
                        if (konminindex >= 0) {
                            // With the example entries 340 at index 0 and 120 at index 8, the
                            // first pass gives 0 and this loop moves the choice to 8.
                            for (int j = konminindex + 1; j < taregetsdis.length; j++) {
                                if (taregetsdis[j] > 0
                                        & taregetsdis[j] < taregetsdis[konminindex]) {
                                    konminindex = j;
                                }
                                Log.i("konminindexloop", konminindex + "");
                            }
                        }
                        // A non-negative value here always names a target whose stored distance is
                        // positive.
                        if (konminindex >= 0) {
                            // In the example slot becomes 8.
                            gameHandler.slot = konminindex;
                        } else {
                            // Clearing fired sends the next tick back into the search branch.
                            gameHandler.fired = false;
                        }
                    }
                    // Logs the locked state after selection, together with all nine scanned
                    // entries.
                    Log.i("kon2", gameHandler.fired + "taregetsdis9  "
                            + taregetsdis[0] + " " + taregetsdis[1] + " "
                            + taregetsdis[2] + " " + taregetsdis[3] + "  "
                            + taregetsdis[4] + " " + taregetsdis[5] + " "
                            + taregetsdis[6] + " " + taregetsdis[7] + " "
                            + taregetsdis[8]);
                    // The logged slot may be a leftover from an earlier search when fired is
                    // false.
                    Log.i("konseltarget", gameHandler.slot + "");
                    if (gameHandler.sprite.getTop() <= 1) {
                        // This has the same rule as in the other four-plus-target branches: it is
                        // queued on every unfired tick while the sprite's top is at 1 or less,
                        // even if no target overlaps.
                        gameHandler.sendEmptyMessage(0);
                    }
                    // This break ends the search branch. Because of the if/else, the tracking test
                    // is never run on the tick that chose slot, so a fresh choice is first checked
                    // on the next tick.
                    break;
            }
        } else {
            // This branch is reached only after fired is set. slot must be a valid index into
            // targets here; if the list now has slot or fewer entries, get throws. The branch-1 to
            // branch-3 matches never compared tops, so this test can already pass on the tick
            // right after the match. After a four-plus-target match it passes once the sprite's
            // top moves above the chosen target's top.
            if (gameHandler.sprite.getTop() < gameHandler.game.targets
                    .get(gameHandler.slot).top) {
                // selected is written before message 0 is queued, so whatever handles that message
                // sees this slot. fired is not cleared here. While fired stays true and the sprite
                // stays above that top, selected is rewritten and message 0 is queued again on
                // every following tick.
                gameHandler.game.selected = gameHandler.slot;
                // sendEmptyMessage queues at the current time, while the next tick was posted 15
                // ms ahead, so on the same queue message 0 is delivered before the next run.
                gameHandler.sendEmptyMessage(0);
            }
        }
    }
}
