package com.zalmevex.apblib.payments.recylerview;

/**
 * A row of the list UserDiffCallback compares: an id, a name and an age.
 */
public class User {
    private int id;
    private String name;
    private int age;

    public User(int id, String name, int age) {
        this.id = id;
        this.name = name;
        this.age = age;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }
}
