// The stand-in host's start: loads mods as NeoForge would.
package net.neoforged.fml;

import java.lang.reflect.Constructor;
import java.util.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredRegister.RegisterEvent;

public final class StandInHost {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    public static final IEventBus BUS = BusBuilder.builder().classChecker(type -> {
        if (List.of(RegisterEvent.class, EntityAttributeCreationEvent.class, BuildCreativeModeTabContentsEvent.class, FMLClientSetupEvent.class).contains(type)) {
            throw new IllegalArgumentException(type + " is a mod bus event");
        }
    }).build();
    public static final ModContainer CONTAINER = new ModContainer();
    public static final Map<Object, ResourceLocation> IDS = new LinkedHashMap<>();
    public static final Map<ResourceLocation, List<Item>> TAB_CONTENTS = new LinkedHashMap<>(Map.of(CreativeModeTabs.COMBAT, new ArrayList<>()));

    public static void main(String[] args) throws ReflectiveOperationException {
        load(args);
        IDS.forEach((entry, id) -> System.out.println(id + " (" + entry + ")"));
        TAB_CONTENTS.forEach((tab, items) -> System.out.println("tab " + tab + ": " + items.stream().map(IDS::get).toList()));
    }

    public static void load(String... modClasses) throws ReflectiveOperationException {
        for (String name : modClasses) {
            // Takes the first public constructor and passes bus and container for two parameters,
            // else the container alone; NeoForge also accepts other parameter shapes, such as a
            // Dist.
            Constructor<?> constructor = Class.forName(name).getConstructors()[0];
            constructor.newInstance(constructor.getParameterCount() == 2 ? new Object[] {MOD_BUS, CONTAINER} : new Object[] {CONTAINER});
            // Subscriber classes go on the game bus whatever their Dist list says, unlike
            // NeoForge, which skips them on other sides.
            if (constructor.getDeclaringClass().isAnnotationPresent(EventBusSubscriber.class)) {
                BUS.register(constructor.getDeclaringClass());
            }
        }
        for (String registry : List.of(Registries.ENTITY_TYPE, Registries.ITEM, Registries.CREATIVE_MODE_TAB)) {
            MOD_BUS.post(new RegisterEvent(registry)).entries.forEach((id, entry) -> IDS.put(entry, id));
        }
        MOD_BUS.post(new EntityAttributeCreationEvent());
        IDS.forEach((entry, id) -> {
            if (entry instanceof CreativeModeTab tab) {
                tab.displayItems.accept(null, TAB_CONTENTS.computeIfAbsent(id, key -> new ArrayList<>())::add);
            }
        });
        TAB_CONTENTS.forEach((tab, items) -> MOD_BUS.post(new BuildCreativeModeTabContentsEvent(tab, items::add)));
        MOD_BUS.post(new FMLClientSetupEvent());
    }
}
