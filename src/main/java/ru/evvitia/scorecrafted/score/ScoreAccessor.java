/*
 * Interface that ServerPlayerEntityMixin implements to give get and set access to its per-player
 * score.
 */
package ru.evvitia.scorecrafted.score;

public interface ScoreAccessor {
    long scorecrafted$getScore();

    void scorecrafted$setScore(long score);
}
