/*
 * Mirrors the crafting hook for class_1719 slots: a class_3222 player taking a non-empty stack
 * earns its method_7947 count in points.
 */
package ru.evvitia.scorecrafted.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1719;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.evvitia.scorecrafted.score.ScoreManager;

@Mixin(class_1719.class)
public abstract class FurnaceOutputSlotMixin {
    @Inject(method = "onTakeItem", at = @At("HEAD"))
    private void scorecrafted$onSmelt(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (player instanceof class_3222 serverPlayer && !stack.method_7960()) {
            // Multiplying by 1L widens the int count to long. With a floor of 1, a count of 3 adds
            // 3 and a count of 0 adds 1.
            ScoreManager.addScore(serverPlayer, Math.max(1, stack.method_7947()) * 1L);
        }
    }
}
