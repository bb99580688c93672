/*
 * Gives each class_3222 player a score that is never negative, exposed through ScoreAccessor. The
 * score is saved to the player's NBT under the key ScoreCraftedScore after the custom-data write
 * runs, and restored after the custom-data read runs.
 */
package ru.evvitia.scorecrafted.mixin;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.evvitia.scorecrafted.score.ScoreAccessor;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin implements ScoreAccessor {
    @Unique
    private long scorecrafted$score;

    @Override
    public long scorecrafted$getScore() {
        return this.scorecrafted$score;
    }

    @Override
    public void scorecrafted$setScore(long score) {
        // Negative input clamps to zero, so setting -5 stores 0.
        this.scorecrafted$score = Math.max(0L, score);
    }

    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    private void scorecrafted$writeScore(class_2487 nbt, CallbackInfo ci) {
        nbt.method_10544("ScoreCraftedScore", this.scorecrafted$score);
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    private void scorecrafted$readScore(class_2487 nbt, CallbackInfo ci) {
        // Loading clamps as well, so a negative value stored in NBT comes back as 0.
        this.scorecrafted$score = Math.max(0L, nbt.method_10537("ScoreCraftedScore"));
    }
}
