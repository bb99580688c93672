/*
 * Awards one point to a server-side player each time the injected place method of class_1747
 * returns a result that passes method_23665.
 */
package ru.evvitia.scorecrafted.mixin;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.evvitia.scorecrafted.score.ScoreManager;

@Mixin(class_1747.class)
public abstract class BlockItemMixin {
    @Inject(method = "place", at = @At("RETURN"))
    private void scorecrafted$onSuccessfulPlace(class_1750 context, CallbackInfoReturnable<class_1269> cir) {
        // Returns early when the context has no player or when method_8608 on its world is true.
        // Only the remaining calls can add score.
        if (context.method_8036() == null || context.method_8045().method_8608()) {
            return;
        }

        // The injection runs at RETURN, so the placement's outcome is already set. A player that
        // is not a class_3222 gets nothing.
        if (cir.getReturnValue().method_23665()) {
            class_1657 player = context.method_8036();
            if (player instanceof class_3222 serverPlayer) {
                ScoreManager.addScore(serverPlayer, 1L);
            }
        }
    }
}
