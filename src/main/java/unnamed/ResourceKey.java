/*
 * Identifies a resource by either an AdInfo2 model or an Owner, created through ofModel or
 * ofOwner, and defines equality and hashing so keys can be compared or used in hash-based
 * collections. When both keys have models, the models are compared; when both have owners, only
 * the owners' labels are compared. hashCode follows the same precedence.
 */
package unnamed;

import java.util.Objects;

public class ResourceKey {

    public Owner owner;
    public AdInfo2 model;

    public String name;

    /**
     * Private, so keys come only from the factories, each of which sets one field.
     */
    private ResourceKey() {
    }

    public static ResourceKey ofOwner(Owner owner){
        ResourceKey resourceKey = new ResourceKey();
        resourceKey.owner = owner;
        return resourceKey;
    }

    public static ResourceKey ofModel(AdInfo2 model){
        ResourceKey resourceKey = new ResourceKey();
        resourceKey.model = model;
        return resourceKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) return false;
        ResourceKey that = (ResourceKey) o;
        if (this.hasModel() && that.hasModel()){
            return Objects.equals(this.model,that.model);
        }else if(this.hasOwner() && that.hasOwner()){
            return Objects.equals(this.owner.label,that.owner.label);
        }else {
            if (o == null || getClass() != o.getClass()) return false;
            // Mixed or empty keys compare both fields. Owner has no equals, so owners here match
            // only by reference.
            return Objects.equals(owner, that.owner) && Objects.equals(model, that.model);
        }
    }

    @Override
    public int hashCode() {
        // Uses the model's hash when present, else the owner's label hash, else 0, following the
        // same order as equals.
        return hasModel() ? Objects.hashCode(model) : Objects.hashCode(hasOwner() ? owner.label : null);
    }

    public boolean hasOwner(){
        return owner != null;
    }

    public boolean hasModel(){
        return model != null;
    }

    @Override
    public String toString() {
        if (this.hasModel()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    model.primaryText() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    model.secondaryText() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (this.hasOwner()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    owner.label +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    owner +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    model + '}';
        }
    }

    /**
     * When both keys have owners, only label takes part in key equality and hashing.
     */
    public static class Owner {
        public String label;
    }


}
