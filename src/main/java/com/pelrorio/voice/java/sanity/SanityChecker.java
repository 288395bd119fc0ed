/*
 * Walks an object graph by reflection and throws SanityException when a @MustExist field of a
 * @SanityCheck class is null. It recurses into every non-null field value and into the elements of
 * collections and arrays, then calls sanityCheck() on SanityCheckable objects. warmUp fills
 * per-class field lists before check reads them. Annotation lookups and field names are memoised
 * in plain HashMaps. A trail of field names and indexes builds paths like "items[2].id" for error
 * messages.
 */
package com.pelrorio.voice.java.sanity;

import com.pelrorio.voice.java.utils.Strings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is not threadsafe!  The idea being that you would create an instance for every instance of ObjectMapper.
 */
public class SanityChecker {
    private FieldNameGetter fieldNameGetter;

    /**
     * For these three maps a missing entry means "not yet computed"; stored values are never null.
     */
    private Map<Field, Boolean> fieldMustExistCache = new HashMap<>();
    private Map<Field, String> fieldNameCache = new HashMap<>();
    private Map<Class<?>, Boolean> clazzIsSanityCheckable = new HashMap<>();

    /**
     * Fields of each annotated class, including inherited ones, in subclass-first order.
     */
    private Map<Class<?>, CachedClazzField[]> reflectionCache = new HashMap<>();

    public static interface FieldNameGetter {
        String getFieldName(Field field);
    }

    public SanityChecker() {}

    /**
     * Set this before the first check, because names are cached once resolved.
     */
    public void setFieldNameGetter(FieldNameGetter fieldNameGetter) {
        this.fieldNameGetter = fieldNameGetter;
    }

    /**
     * Cache all reflection data chasing the class heirarchy for a given piece of data.
     * @param clazz
     * @return true if the class should be sanity checked, false otherwise
     * @throws SanityException
     */
    private boolean warmUp(Class<?> clazz) throws SanityException {
        boolean shouldSanityCheck = shouldSanityCheck(clazz);
        if (shouldSanityCheck) {
            // Non-annotated classes are never put in reflectionCache, so check must not read it
            // for them.
            if (!reflectionCache.containsKey(clazz)) {
                cacheReflectionFields(clazz);
            }
        }
        return shouldSanityCheck;

    }

    /**
     * Caches the annotation lookup so it runs at most once per class.
     */
    private boolean shouldSanityCheck(Class<?> clazz) {
        Boolean shouldSanityCheck = clazzIsSanityCheckable.get(clazz);
        if (shouldSanityCheck == null) {
            shouldSanityCheck = clazz.isAnnotationPresent(SanityCheck.class);
            clazzIsSanityCheckable.put(clazz, shouldSanityCheck);
        }
        return shouldSanityCheck;
    }

    private boolean fieldMustExist(Field field) {
        Boolean mustExist = fieldMustExistCache.get(field);
        if (mustExist == null) {
            mustExist = field.isAnnotationPresent(MustExist.class);
            fieldMustExistCache.put(field, mustExist);
        }
        return mustExist;
    }

    /**
     * Result is never null: an empty or null external name falls back to the Java field name.
     */
    private String getFieldName(Field field) {
        String fieldName = fieldNameCache.get(field);
        if (fieldName == null) {
            //first ask the external world
            if (fieldNameGetter != null) {
                fieldName = fieldNameGetter.getFieldName(field);
            }

            //then ask the field
            if (Strings.isNullOrEmpty(fieldName)) {
                fieldName = field.getName();
            }

            //cache
            fieldNameCache.put(field, fieldName);
        }
        return fieldName;
    }

    /**
     * Stores the root's field list before warming nested classes, so a class with a field of its
     * own type finds itself cached and does not recurse forever.
     */
    private void cacheReflectionFields(Class<?> rootClazz) throws SanityException {

        List<CachedClazzField> clazzFields = new ArrayList<>();
        List<Class<?>> nestedClazzesToWarmUp = new ArrayList<>();

        Field[] fields = getAllNonPrimitiveFields(rootClazz);
        int len = fields.length;
        for (int i = 0; i < len; i++) {
            Field field = fields[i];
            try {

                //cut off the access checks by setting the accessible flag
                field.setAccessible(true);

                // setAccessible(true) just before this lets f.get read private and package-private
                // fields such as ErrorModel.error.
                clazzFields.add(new CachedClazzField(field, getFieldName(field), fieldMustExist(field)));

                // Only the declared type is warmed here; check later warms each runtime class
                // through warmUp anyway.
                Class<?> subClazz = field.getType();
                if (shouldSanityCheck(subClazz)) {
                    nestedClazzesToWarmUp.add(subClazz);
                }

            } catch (IllegalArgumentException ex) {
                throw new SanityException(ex);
            }
        }

        //cache everything!
        CachedClazzField[] clazzFieldArr = new CachedClazzField[clazzFields.size()];
        clazzFields.toArray(clazzFieldArr);
        reflectionCache.put(rootClazz, clazzFieldArr);

        for (Class<?> nestedClazz : nestedClazzesToWarmUp) {
            warmUp(nestedClazz);
        }
    }

    /**
     * A fresh trail per call means a trail left unpopped by an earlier exception cannot leak into
     * the next message. A null root throws NullPointerException from getClass.
     */
    public void check(Object root) throws SanityException {
        check(root, new ArrayList<TrailElement>());
    }

    private void check(Object obj, List<TrailElement> clazzTrail) throws SanityException {
        Class<?> clazz = obj.getClass();
        // Objects of non-annotated classes, including boxed primitives, strings and collections,
        // are not looked into at this level.
        boolean isSanityCheck = warmUp(clazz);

        if (isSanityCheck) {
            CachedClazzField[] clazzFields = reflectionCache.get(clazz);

            int len = clazzFields.length;
            for (int i = 0; i < len; i++) {
                CachedClazzField field = clazzFields[i];
                Field f = field.field;

                try {
                    // Primitive fields come back boxed and stop recursion because their wrapper
                    // classes are not annotated.
                    Object child = f.get(obj);

                    //enforce existence
                    if (field.mustExist && child == null) {
                        // With trail [items(2)] and field "id", the message reads "items[2].id".
                        throw new SanityException(
                                "Expected required field: " + clazzTrailToString(clazzTrail) + field.name + " is missing/null");
                    } else if (child != null) {

                        //recurse
                        clazzTrail.add(new TrailElement(field.name));
                        // Recursion runs before the collection and array branches, so a collection
                        // field is first passed to check as an ordinary object.
                        check(child, clazzTrail);
                        clazzTrail.remove(clazzTrail.size() - 1);

                        if (child instanceof Collection<?>) {
                            @SuppressWarnings("rawtypes")
                            Collection collection = (Collection) child;

                            TrailElement trailElement = new TrailElement(
                                    field.name,
                                    0); //Collection<MyClazz> myList;  //myList[i]
                            // The index starts at 0 and increases after every element, null ones
                            // included, so it always matches the element's position.
                            clazzTrail.add(trailElement);

                            for (Object element : collection) {
                                if (element != null) {
                                    check(element,
                                            clazzTrail);
                                }
                                trailElement.collectionIdx++;
                            }

                            // Removal by identity takes out exactly this element, the last one
                            // added.
                            clazzTrail.remove(trailElement);
                        }

                        if (child instanceof Object[]) {
                            Object[] collection = (Object[]) child;

                            TrailElement trailElement = new TrailElement(
                                    field.name,
                                    0); //myList[i].myStuff

                            clazzTrail.add(trailElement);

                            for (int idx = 0; idx < collection.length; idx++) {
                                // Arrays set the index directly from the loop counter instead of
                                // incrementing it.
                                trailElement.collectionIdx = idx;
                                if (collection[idx] != null) {
                                    check(collection[idx],
                                            clazzTrail);
                                }
                            }

                            clazzTrail.remove(trailElement);
                        }
                    }
                } catch (IllegalArgumentException ex) {
                    throw new SanityException(ex);
                } catch (IllegalAccessException ex) {
                    throw new SanityException(ex);
                }
            }

            //the meat of the check
            if (obj instanceof SanityCheckable) {
                ((SanityCheckable) obj).sanityCheck();
            }
        }
    }

    /**
     * Plain field elements (index -1) print as "name.", and collection elements as "name[i].".
     * Every entry ends with a dot, so the failing field name can be appended directly.
     */
    private String clazzTrailToString(List<TrailElement> trail) {
        StringBuilder trailStringBuilder = new StringBuilder();
        for (TrailElement trailElement : trail) {
            trailStringBuilder.append(trailElement.name);
            if (trailElement.collectionIdx != -1) {
                trailStringBuilder.append("["); //add modifiers if necessary
                trailStringBuilder.append(trailElement.collectionIdx);
                trailStringBuilder.append("]");
            }
            trailStringBuilder.append(".");
        }
        return trailStringBuilder.toString();
    }

    /**
     * Only SanityException turns into false; any other exception still propagates.
     */
    public boolean isSane(Object obj) {
        try {
            check(obj);
            return true;
        } catch (SanityException ex) {
            return false;
        }
    }

    /**
     * Walks from the class up through its superclasses, stopping before Object, so inherited
     * fields are checked as well.
     */
    private Field[] getAllNonPrimitiveFields(Class<?> clazz) {
        List<Field> allFields = new ArrayList<>();
        Class<?> curClazz = clazz;
        while (curClazz != null && curClazz != Object.class) {
            Field[] declaredFields = curClazz.getDeclaredFields();
            for (Field field : declaredFields) {
                if (!field.getDeclaringClass().isPrimitive()) {
                    allFields.add(field);
                }
            }
            curClazz = curClazz.getSuperclass();
        }

        Field[] arr = new Field[allFields.size()];
        allFields.toArray(arr);
        return arr;
    }

    /**
     * One reflected field with its resolved name and required flag, kept so check needs no
     * repeated reflection.
     */
    private static class CachedClazzField {
        private final Field field;
        private final String name;
        private final boolean mustExist;

        private CachedClazzField(Field field, String name, boolean mustExist) {
            this.field = field;
            this.name = name;
            this.mustExist = mustExist;
        }
    }

    /**
     * Step in the error path; collectionIdx is -1 for a plain field and is mutated in place while
     * a collection or array is walked.
     */
    private static class TrailElement {

        private final String name;
        private int collectionIdx;

        private TrailElement(String name) {
            this(name, -1);
        }

        private TrailElement(String name, int collectionIdx) {
            this.name = name;
            this.collectionIdx = collectionIdx;
        }
    }

}
