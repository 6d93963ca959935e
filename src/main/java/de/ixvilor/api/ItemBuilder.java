/*
 * Builds Bukkit item stacks in two steps. A constructor creates the stack and fills a meta object
 * with a display name and, depending on the overload, an enchantment, a one-line lore or a skull
 * owner. build or buildSkull then writes that meta onto the stack and returns it. Non-skull
 * constructors fill only itemMeta and the skull constructor fills only skullMeta, so each must be
 * paired with its own build method.
 */
package de.ixvilor.api;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemBuilder {

    ItemStack itemStack;
    ItemMeta  itemMeta;
    SkullMeta skullMeta;

//function to create an item

    public ItemBuilder(String displayname, Material material, byte subid, int amount) {

        this.itemStack = new ItemStack(material,amount, subid);
        this.itemMeta  = itemStack.getItemMeta();
        this.itemMeta.setDisplayName(displayname);
    }

    //function to create an enchanted item
    public ItemBuilder(String displayname, Material material, byte subid, int amount, int ench_lvl, Enchantment enchantment) {

        this.itemStack = new ItemStack(material,amount, subid);
        this.itemMeta  = itemStack.getItemMeta();
        this.itemMeta.setDisplayName(displayname);
        // true lets ench_lvl go past the enchantment's normal maximum level.
        this.itemMeta.addEnchant(enchantment,ench_lvl,true);

    }

    //function to create an enchanted item with lore
    public ItemBuilder(String displayname, Material material, byte subid, int amount, int ench_lvl, Enchantment enchantment, String lore) {

        this.itemStack = new ItemStack(material,amount, subid);
        this.itemMeta  = itemStack.getItemMeta();
        this.itemMeta.setDisplayName(displayname);
        // The single string becomes a one-element list, so the lore is always one line.
        this.itemMeta.setLore(Arrays.asList(lore));
        this.itemMeta.addEnchant(enchantment,ench_lvl,true);

    }


    //function to create a skull
    public ItemBuilder(String displayname, String skullOwner, int amount){

        // Data value 3 selects the player head, the variant that shows the owner's skin.
        this.itemStack = new ItemStack(Material.SKULL_ITEM, amount, (byte) 3);
        this.skullMeta = (SkullMeta) itemStack.getItemMeta();
        this.skullMeta.setOwner(skullOwner);
        this.skullMeta.setDisplayName(displayname);

    }

    //function to build a basic item
    public ItemStack build() {

        // getItemMeta hands out a copy, so edits reach the stack only here.
        this.itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    //function to build a SKULL !
    public ItemStack buildSkull(){

        this.itemStack.setItemMeta(skullMeta);
        return itemStack;
    }

}
