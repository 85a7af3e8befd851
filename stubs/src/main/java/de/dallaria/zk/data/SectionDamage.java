package de.dallaria.zk.data;

/**
 * Small stand-in for the damage bean of the zk library, which no registry serves: it holds the
 * damage short code (state descriptor) of one section.
 */
public class SectionDamage
{
    private String _stateDescriptor;
    private String _auxillaryNumber2;

    public String getStateDescriptor()
    {
        return _stateDescriptor;
    }

    public void setStateDescriptor( String stateDescriptor )
    {
        _stateDescriptor = stateDescriptor;
    }

    public String getAuxillaryNumber2()
    {
        return _auxillaryNumber2;
    }

    public String toString()
    {
        return "SectionDamage[" + _stateDescriptor + "]";
    }
}
