package gov.welvovel.dataservices.persist;

import android.os.Parcel;

import gov.welvovel.api.messages.IIndexDefinitionColumn;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * One named column of an IndexDefinition. Its parcel form is the name alone, as the
 * IIndexDefinitionColumn reader expects.
 */
@Entity
public class IndexDefinitionColumn implements IIndexDefinitionColumn
{
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private int id = -1;

	private String name;

	@ManyToOne(optional = false)
	private IndexDefinition idef;

	public IndexDefinitionColumn()
	{
	}

	public IndexDefinitionColumn(IndexDefinition idef, String name)
	{
		this.idef = idef;
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void resetId()
	{
		setId(-1);
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(name);
	}
}
