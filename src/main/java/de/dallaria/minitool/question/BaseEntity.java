package de.dallaria.minitool.question;

/**
 * Common superclass of the beans read from XML: each has an id, read from an "id" element.
 */
public class BaseEntity
{
    private Long _id;

    public Long getId()
    {
        return _id;
    }

    public void setId( Long id )
    {
        _id = id;
    }
}
